/*
 * Builds and drives one city screen of the world map: a background, optional decorations, six
 * stage items, a dotted path between stages, a small role sprite and a cloud overlay. The
 * constructor only creates the child nodes. initial() then fills them for a given country and
 * city: it loads or picks the background, places decorations, stages and path dots, and finally
 * moves or animates the role. Static state tracks background loading across all instances, so
 * views created while a load is still running wait for it to finish.
 */
package com.evrario.gnz.wechat.ui.worldMap;

import com.solbelor.bjsj2.R;
import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.resources.WXDrawableRes;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.resources.WXSceneController;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;
import com.evrario.gnz.wechat.ui.cloudanimation.CloudAnimation;
import com.evrario.gnz.wechat.ui.loading.WXLoadingMaskControl;

import java.util.ArrayList;
import java.util.List;

/**
 * Stage numbering is global: each country holds 7 cities of 6 stages, so a stage is country*42 +
 * city*6 + slot. For example, country 1, city 2, slot 3 is 42+12+3 = 57.
 */
public class WXCityView extends GameNode2D{
	private CloudAnimation _cityCloudAnimation;
	
	private WXStageItem _stages[];
	/**
	 * Pixel positions of all 42 stages of the current country, with y measured downward. They are
	 * rebuilt by resetStagePosition and then read by resetPathNodePosition, which is why that
	 * order matters.
	 */
	private int[] stageposx_us=new int[42]; 
	private int[] stageposy_us=new int[42];
	private Sprite2D[] _pathNodes=new Sprite2D[24];
	
	private Sprite2D _miniRoleSpr;
	private AnimitedSprite2D _miniRoleBandAni;
	private AnimitedSprite2D _miniRoleRunAni;
	
	private Sprite2D _bg;
	
	private Sprite2D[] _decorationBig=new Sprite2D[2];
	private Sprite2D[] _decorationSmall=new Sprite2D[8];
	private int _country;
	private int _city;
	
	/**
	 * Shared by every instance: -1 means no background load is running; 0 or more counts how many
	 * resources of the running load have finished.
	 */
	private static int _bgResLoadingCount=-1;
	/**
	 * Every background resource queued for loading by any instance, kept so that
	 * unloadManualResource can release them later.
	 */
	private static List<WXDrawableRes> _bgResLoaded=new ArrayList<WXDrawableRes>();
	
	/**
	 * Only creates the children with default textures and positions; initial() must be called
	 * before the view shows real city content.
	 */
	public WXCityView(int country, int city){
		setSize(856, 480);
		_country=country;
		_city=city;
		createBG();
		createDecoration();
		createItems();
		createPathNode();
		createMiniRole();
		createCloudAnimation();
	}
	
	private void createCloudAnimation(){
		_cityCloudAnimation=new CloudAnimation();
		addChild(_cityCloudAnimation);
		_cityCloudAnimation.setVisible(false);
	}
	/**
	 * Re-attaches the cloud if it was removed from this node, then starts it.
	 */
	private void initialCloudAniamtion(){
		if (_cityCloudAnimation.getParent() == null) {
			addChild(_cityCloudAnimation);
		}

		playCloudAnimation();
	}
	public void playCloudAnimation() {
		_cityCloudAnimation.play();
	}
	
	public void dispearCloudAnimation() {
		_cityCloudAnimation.disappear();
	}
	
	private void createBG(){
		_bg=new Sprite2D(WXResourcesManager.get("task_map_eg"));
		_bg.setScaleSelf(1.0608f);
		addChild(_bg);
	}
	
	/**
	 * Polls again after the 100 passed to TimeRunner until the shared counter returns to -1, then
	 * applies the background that the other load made available.
	 */
	private void waitBackgroundLoadDone(){
		excute(new BaseNode2D.TimeRunner(100,new Runnable(){

			@Override
			public void run() {
				if(_bgResLoadingCount < 0) {
					initialBG_impl();
				} else {
					waitBackgroundLoadDone();
				}
				
			}}));
	}
	
	/**
	 * Probes only the first texture name of the country's set to decide whether that set is
	 * already loaded. Countries above 2 are clamped to set 2.
	 */
	private void checkLoadCityBackground() {
		// read resource
		final String[] bgNames = { "task_map_test_1", "task_map_europe_1", "task_map_eg"};
		final WXDrawableRes[][] bgRes = {
			new WXDrawableRes[] {
					new WXDrawableRes(R.drawable.task_map_test,"task_map_test.json", 0.8339844f,0.8333333f),
					new WXDrawableRes(R.drawable.task_map_test2,"task_map_test2.json", 0.8339844f,0.8333333f),
					new WXDrawableRes(R.drawable.task_map_test3,"task_map_test3.json", 0.8339844f,0.8333333f),
					new WXDrawableRes(R.drawable.task_map_test4,"task_map_test4.json", 0.8339844f,0.8333333f)
			},
			new WXDrawableRes[] {
					new WXDrawableRes(R.drawable.task_map_europe,"task_map_europe.json", 0.8339844f,0.8333333f),
					new WXDrawableRes(R.drawable.task_map_europe2,"task_map_europe2.json", 0.8339844f,0.8333333f),
					new WXDrawableRes(R.drawable.task_map_europe3,"task_map_europe3.json", 0.8339844f,0.8333333f),
					new WXDrawableRes(R.drawable.task_map_europe4,"task_map_europe4.json", 0.8339844f,0.8333333f)
			},
			new WXDrawableRes[] {
					new WXDrawableRes(R.drawable.task_map_3,"task_map_3.json", 0.8339844f,0.8333333f),
			}
		};
		final int country = Math.min(2, _country);
		if (WXResourcesManager.get(bgNames[country]) == null) {
			// A load started by another view is still running, so wait for it instead of queuing
			// the same resources twice.
			if(_bgResLoadingCount >= 0){
				waitBackgroundLoadDone();
			} else {
				WXLoadingMaskControl.getInstance().showLoading();
				_bgResLoadingCount = 0;
				final int loadResTotal = bgRes[country].length;
				// Runs once for each finished resource. When the count reaches the set size (for
				// example 4 of 4 for the first two sets, 1 for the third), it resets the counter
				// to -1, applies the background and hides the loading mask.
				final Runnable completeLis = new Runnable(){

					@Override
					public void run() {
						_bgResLoadingCount ++;
						if(_bgResLoadingCount >= loadResTotal) {
							_bgResLoadingCount = -1;
							initialBG_impl();
							WXLoadingMaskControl.getInstance().hideLoading();
						}
						
					}
				};
				for(int i=0; i<loadResTotal; i++) {
					WXSceneController.getInstance().loadRes(bgRes[country][i],completeLis);
					_bgResLoaded.add(bgRes[country][i]);
				}
			}
		} else {
			initialBG_impl();
		}
	}
	
	/**
	 * Releases every background resource queued so far and empties the list, so a second call does
	 * nothing.
	 */
	public static void unloadManualResource(){
		for(int i=0; i<_bgResLoaded.size(); i++)
			WXSceneController.getInstance().unloadRes(_bgResLoaded.get(i));
		_bgResLoaded.clear();
	}
	
	private void initialBG()
	{
		checkLoadCityBackground();
	}
	
	private void initialBG_impl(){
		final String bgNames[]={"task_map_eg","task_map_eg","task_map_eg","task_map_eg","task_map_eg"
				 ,"task_map_eg","task_map_eg","task_map_eg",
		};
		
		// Countries 0 and 1 have a separate texture for each of cities 0 to 6, drawn at a larger
		// scale. Every other case uses the entry at index _country, which is the same name in
		// every slot.
		if (_country == 0 && _city <7) {
			final String bgNamesTest[] = { "task_map_test_1", "task_map_test_2", "task_map_test_3", "task_map_test_4",
					"task_map_test_5", "task_map_test_6", "task_map_test_7", };
			_bg.setTextureRegion(WXResourcesManager.get(bgNamesTest[_city]));
			_bg.setScaleSelf(1.132f);
		} else if( _country == 1 && _city <7){
			final String bgNamesTest[] = { "task_map_europe_1","task_map_europe_2","task_map_europe_3","task_map_europe_4"
					,"task_map_europe_5","task_map_europe_6","task_map_europe_7"};
			_bg.setTextureRegion(WXResourcesManager.get(bgNamesTest[_city]));
			_bg.setScaleSelf(1.132f);
		} else {
			_bg.setScaleSelf(1.0608f);
			_bg.setTextureRegion(WXResourcesManager.get(bgNames[_country]));
		}
	}
	
	/**
	 * Creates 2 large and 8 small decoration sprites that stay hidden; initialDecoration decides
	 * which ones become visible.
	 */
	private void createDecoration(){
		int i=0;
		for(i=0;i<2;i++){
			Sprite2D decoration=new Sprite2D();
			addChild(decoration);
			_decorationBig[i]=decoration;
			decoration.setVisible(false);
		}
		for(i=0;i<8;i++){
			Sprite2D decoration=new Sprite2D();
			addChild(decoration);
			_decorationSmall[i]=decoration;
			decoration.setVisible(false);
		}
	}
	
	private void initialDecoration(){
		// Cities that have their own background art get no decorations, so every decoration sprite
		// is hidden.
		if((_city<7&&_country==0)||_country==1){
			int i=0;
			for(i=0;i<2;i++){
				_decorationBig[i].setVisible(false);
			}
			for(i=0;i<8;i++){
				_decorationSmall[i].setVisible(false);
			}
			return;
		}
		String[][] decorationName={
				{"","","","","","","", "","","","","","","",},
				{"","","","","","","", "","","","","","","",},
				{
				"decoration_eg_1","decoration_eg_2","decoration_eg_4","decoration_eg_5","","decoration_eg_6",
				"decoration_eg_1","decoration_eg_2","decoration_eg_4","decoration_eg_5","","decoration_eg_6",
				"decoration_eg_1","decoration_eg_2",
				},
		};
		int[][] decorationposx={
				{-242, 114,-242, 114, -242, 114, -242, 114, -242, 114, -242, 114, -242, 114,},
				{-242, 114,-242, 114, -242, 114, -242, 114, -242, 114, -242, 114, -242, 114,},
				{-242,114,-242, 114, -242, 114, -242, 114, -242, 114, -242, 114, -242, 114,},	
			};
		int[][] decorationposy={
				{-125,117,  -125,176, -125,117, -125,117, -125,176, -125,176, -125,117,},
				{-125,117,  -125,176, -125,117, -125,117, -125,176, -125,176, -125,117,},
				{-125,117,-120, 166, -125,176, -125,117, -120, 166, -125,176, -125,117,},
			};
		int i=0;
		for(i=0;i<2;i++){
			if(_country<decorationName.length){
				// Each city owns two consecutive entries (_city*2 and _city*2+1) in the name and
				// position rows. An empty name keeps that sprite hidden.
				if(decorationName[_country][_city*2+i].isEmpty()){
					_decorationBig[i].setVisible(false);
				}
				else{
					_decorationBig[i].setVisible(true);
					_decorationBig[i].setTextureRegion(WXResourcesManager.get(decorationName[_country][_city*2+i]));
					_decorationBig[i].reMoveTo(decorationposx[_country][_city*2+i], decorationposy[_country][_city*2+i]);
				}

				 
			}
		}
		// Small decorations are used only for the Egypt type, and only city 1 turns on two of
		// them.
		CountryType country = CountryType.valueOf(_country);
		
		switch(country) {
			case Egypt: {
				for(i=0;i<8;i++){
					_decorationSmall[i].setVisible(false);
				}

				if(_city==1) {
	     				_decorationSmall[0].setTextureRegion(WXResourcesManager.get("decoration_eg_s_2"));
					_decorationSmall[0].reMoveTo(-387, -120);
					_decorationSmall[0].setVisible(true);
				}
				if(_city==1) {
     				_decorationSmall[1].setTextureRegion(WXResourcesManager.get("decoration_eg_s_1"));
					_decorationSmall[1].reMoveTo(-107, -160);
					_decorationSmall[1].setVisible(true);
				}	
			}
			
			break;
		default:
			break;
		}		
	}
	/**
	 * Creates six stage items numbered from the city's first global stage. initial()
	 * re-initialises them later with the same formula.
	 */
	private void createItems(){
		_stages=new WXStageItem[6];
		int i=0;
		int beginIndex= _country * 42 + _city*6; 
		for(i=0;i<6;i++){
			WXStageItem item=new WXStageItem(beginIndex+i);
			addChild(item);
			_stages[i]=item;
		}
	}
	private void resetStagePosition(){
		// Countries 0 and 2 share the same table.
		if(_country==0){
			stageposx_us=new int[]{73, 206, 348, 497, 650, 793,68, 210, 342, 490, 633, 769,74, 210, 344, 464, 610, 769,77, 198, 328, 457, 606, 756,75, 202, 342, 482, 609, 755,67, 206, 353, 520, 645, 758,68, 196, 323, 485, 637, 785, };
			stageposy_us=new int[]{364, 361, 354, 365, 361, 334,277, 271, 275, 287, 294, 296,286, 263, 300, 350, 390, 399,353, 306, 258, 229, 222, 237,283, 321, 312, 273, 230, 195,216, 270, 337, 335, 247, 145,126, 190, 267, 271, 270, 199, };
		} else if(_country==1){
			 stageposx_us=new int[]{114, 239, 366, 492, 618, 742,109, 236, 361, 487, 612, 738,140, 264, 389, 515, 642, 766,129, 256, 380, 508, 632, 759,109, 234, 359, 486, 611, 736,77, 203, 327, 454, 580, 705,61, 185, 312, 436, 564, 687, };
			 stageposy_us=new int[]{254, 329, 359, 352, 306, 253,221, 258, 288, 288, 230, 250,299, 316, 225, 259, 311, 356,354, 319, 284, 318, 287, 275,227, 265, 224, 278, 275, 236,184, 222, 261, 311, 290, 263,217, 214, 269, 198, 208, 266, };
		}
		else{
			stageposx_us=new int[]{73, 206, 348, 497, 650, 793, 68, 210, 342, 490, 633, 769,74, 210, 344, 464, 610, 769,77, 198, 328, 457, 606, 756,75, 202, 342, 482, 609, 755,67, 206, 353, 520, 645, 758,68, 196, 323, 485, 637, 785, };
			 stageposy_us=new int[]{364, 361, 354, 365, 361, 334,277, 271, 275, 287, 294, 296,286, 263, 300, 350, 390, 399,353, 306, 258, 229, 222, 237,283, 321, 312, 273, 230, 195,216, 270, 337, 335, 247, 145,126, 190, 267, 271, 270, 199, };
		}
		int[] stageposx={100,264,398,545,686,795};
		int[] stageposy={128,170,278,354,285,176};
		int i=0;
		for(i = 0;i<6;i++){
			// Subtracting 427 from x and taking 240 minus y converts top-left pixel coordinates
			// into coordinates centred on the 856x480 node with y flipped. Cities outside the
			// per-city tables fall back to one fixed six-point layout.
			if(_city < 7 && (_country == 0 ||_country == 1))
				_stages[i].reMoveTo(stageposx_us[_city*6+i]-427, 240-stageposy_us[_city*6+i]);
			else
				_stages[i].reMoveTo(stageposx[i]-427, 240-stageposy[i]);
		}
	}
	/**
	 * Creates 24 path dots, enough for one city: 20 inside the city plus 2 arriving and 2 leaving.
	 */
	private void createPathNode(){
		int i=0;
		for(i=0;i<24;i++){
			Sprite2D node=new Sprite2D(WXResourcesManager.get("task_line"));
			addChild(node);
			_pathNodes[i]=node;
		}
	}
	private void resetPathNodePosition(){

		// Fixed dot layout used for countries other than 0 and 1, in the same top-left pixel
		// space.
		int[][] nodepos_other={
				{826,160},{850,149},
				
				{26,140},{58,135},{135,131},{164,135},{192,146},{222,157},
				{294,189},{316,211},{342,232},{364,253},
				{422,306},{446,325},{471,341},{502,350},
				{585,355},{615,340},{642,324},{664,305},
				{712,259},{732,239},{751,216},{770,197},

			};
		// Four dots for each of the 41 gaps between the 42 stages gives 164 entries, filled for
		// the whole country before one city's slice is picked.
		int[][] nodepos=new int[164][2];


		int i=0;
		for(i=0;i<stageposx_us.length-1;i++){
			int temp;
			// four path dots between each pair of consecutive stages
			int startX = stageposx_us[i];
			int startY = stageposy_us[i];
			int destY = stageposy_us[i+1];
			// The dots sit at 1/5 to 4/5 of the vertical distance, using integer division. For
			// example, going from y 364 to 361, temp is 3 and the dots fall at 364, 363, 363 and
			// 362.
			if(startY > destY){
				temp = startY - destY;
				nodepos[i*4][1] = startY - temp/5;
				nodepos[i*4+1][1] = startY - temp*2/5;
				nodepos[i*4+2][1] = startY - temp*3/5;
				nodepos[i*4+3][1] = startY - temp*4/5;
			}
			else{
				temp = destY - startY;
				nodepos[i*4][1] = startY + temp/5;
				nodepos[i*4+1][1] = startY + temp*2/5;
				nodepos[i*4+2][1] = startY + temp*3/5;
				nodepos[i*4+3][1] = startY + temp*4/5;
			}
			int tempx;
			// Slot 5 is the last stage of a city and leads to the first stage of the next city,
			// which starts one screen further right. The gap therefore adds 854: two dots leave
			// past the right edge and two arrive from the left. For example, from x 793 to x 68,
			// tempx is 129 and the dots land at 818, 844, 17 and 43.
			if(i%6 == 5)
			{
				tempx = stageposx_us[i+1] - startX + 854;
				 
				nodepos[i*4][0] = startX + tempx/5;
				nodepos[i*4+1][0] = startX + tempx*2/5;
				nodepos[i*4+2][0] = stageposx_us[i+1] - tempx*2/5;
				nodepos[i*4+3][0] = stageposx_us[i+1] - tempx/5;
			}
			else{
				tempx =stageposx_us[i+1]- startX;
				nodepos[i*4][0] = startX + tempx/5;
				nodepos[i*4+1][0] = startX + tempx*2/5;
				nodepos[i*4+2][0] = startX + tempx*3/5;
				nodepos[i*4+3][0] = startX + tempx*4/5;
			}
			
		}
		
		if(_country==0||_country==1){
			for(i=0;i<24;i++){
				// Each city takes a 24-dot window starting at index 24*city-2: two incoming dots,
				// 20 inner dots, then two outgoing dots. City 0 has no incoming dots and city 6
				// has no outgoing ones, so they use 22 dots starting at 0 and at 142, and hide the
				// last two.
				if(_city==0||_city==6){
					if(i>=22){
						_pathNodes[i].setVisible(false);
						continue;
					}
					if(_city==6)
						_pathNodes[i].reMoveTo(nodepos[i+142][0]-427, 240-nodepos[i+142][1]);
					else
						_pathNodes[i].reMoveTo(nodepos[i][0]-427, 240-nodepos[i][1]);
				}
				else
					_pathNodes[i].reMoveTo(nodepos[(_city-1)*24+i+22][0]-427, 240-nodepos[(_city-1)*24+i+22][1]);
			}
		}
		else{
			for(i=0;i<24;i++){
				_pathNodes[i].reMoveTo(nodepos_other[i][0]-427, 240-nodepos_other[i][1]);
			}
		}
	}
	/**
	 * The band animation is a child of the standing sprite, so it follows it. The run animation is
	 * added directly to the view so it can move on its own.
	 */
	private void createMiniRole(){
		_miniRoleSpr=new Sprite2D(WXResourcesManager.get("wx_minirole_wait_0"));
		addChild(_miniRoleSpr);
		_miniRoleSpr.move(0, 0);
		_miniRoleSpr.setVisible(false);
		_miniRoleBandAni=Utils.createSimpleAnimited(0, 5, "wx_minirole_band");
		_miniRoleSpr.addChild(_miniRoleBandAni);
		_miniRoleBandAni.move(-32, 7);
		_miniRoleBandAni.setFrameFrequent(2);
		
		
		_miniRoleRunAni=Utils.createSimpleAnimited(0, 5, "wx_minirole_run");
		addChild(_miniRoleRunAni);
		_miniRoleRunAni.setFrameFrequent(2);
		_miniRoleRunAni.setVisible(false);
	}
	
	public WXStageItem getStage(int index) {
		return _stages[index];
	}
	
	/**
	 * Steps must run in this order: stage data, background, decorations, stage positions, then
	 * path dots, because the dots reuse the stage tables that resetStagePosition just rebuilt.
	 */
	public void initial(int country, int cityIndex, boolean showRoleAnimation){
		_country=country;
		_city=cityIndex;
		
		for(int i=0;i<_stages.length;i++){
			_stages[i].initialStage(country*42+cityIndex*6+i);
		}
		initialBG();
		initialDecoration();
		resetStagePosition();
		resetPathNodePosition();
		 
		// unlockLevel is the highest unlocked global stage index. The remembered level only counts
		// if it lies inside this city's six stages; otherwise currentStandIndex stays -1.
		int unlockLevel = WXGameData.gameSetting.getUnlockedLevelCount()-1 ;
		int lastUnlockLevel = WXWorldController.getLastViewStageLevel();
		int currentStandIndex = -1;
		if(lastUnlockLevel < country*42+cityIndex*6 || lastUnlockLevel >=country*42+(cityIndex+1)*6 ){
			// invalid
		} else {
			currentStandIndex = lastUnlockLevel%6;
		}
		// A newly unlocked stage since the last visit makes the role run one slot forward, and the
		// new level is then stored. From slot 5 the target is slot 6, which lies outside this
		// city.
		if(showRoleAnimation && currentStandIndex >= 0  && unlockLevel > lastUnlockLevel){
			roleRunTo(currentStandIndex, currentStandIndex+1);
			
			if (childByTag(250) != null) {
				dispearCloudAnimation();
			}
			WXWorldController.setLastViewStageLevel(unlockLevel);
		} else if(unlockLevel >= country*42+cityIndex*6 && unlockLevel < country*42+(cityIndex+1)*6){
			setRoleTo(unlockLevel%6);
			if(lastUnlockLevel < 0 ){
				WXWorldController.setLastViewStageLevel(unlockLevel);
			}
		} else {
			_miniRoleSpr.setVisible(false);
		}
		// The cloud overlay plays when this city's first stage is not unlocked yet, and is hidden
		// otherwise.
		if (unlockLevel < country *42 + cityIndex * 6) {
			CountryType  countryType = CountryType.valueOf(WXBattleController.getStageLevel()/42);
			countryType.getID();
				initialCloudAniamtion();
		} else {
			if (_cityCloudAnimation.isShown())
				_cityCloudAnimation.setVisible(false);
		}
		
	}
	
	/**
	 * Places the role 36 units above the stage centre. The modulo maps a global index onto the six
	 * local slots.
	 */
	private void setRoleTo(int stageIndex){
		float stagePosX = _stages[stageIndex%6].centerX();
		float stagePosY = _stages[stageIndex%6].centerY();
		_miniRoleSpr.moveTo(stagePosX, stagePosY+36);
		_miniRoleSpr.setVisible(true);
	}
	
	private void roleRunTo(final int srcIndex, final int destIndex){
		float srcPosX = _stages[srcIndex%6].centerX();
		float srcPosY = _stages[srcIndex%6].centerY()+36;
		float destPosX = _stages[destIndex%6].centerX();
		float destPosY = _stages[destIndex%6].centerY()+36;
		
		// Target slot 6 is the next city's first stage, so the run ends one view-width to the
		// right and the role leaves the screen.
		if(destIndex >= 6) {
			destPosX += width(); 
		}
		
		Debug.err(_city+" roleRunto " + srcIndex +" to " + destIndex + " pos :" + srcPosX + " -> " + destPosX + " stage pos: " 
				+ _stages[srcIndex%6].centerX() +"  -> " + _stages[destIndex%6].centerX() + "  citywidth:" + width());
		// Swaps the standing sprite for the run animation, restarts it and moves it along the
		// straight line from the source to the target.
		_miniRoleSpr.setVisible(false);
		_miniRoleRunAni.setVisible(true);
		_miniRoleRunAni.stopAnimation();
		Animation.getInstance().executeMove(_miniRoleRunAni, new int[]{18}, new float[]{srcPosX,srcPosY,destPosX,destPosY});
		_miniRoleRunAni.whenAnimationEnd(new AnimationEndListener(){
			// Shows the standing role again only if the target is in this city; a run into the
			// next city leaves both sprites hidden.
			@Override
			public void onAnimationEnd() {
				_miniRoleRunAni.setVisible(false);
				if(destIndex <6)
					setRoleTo(destIndex);
			}
		});
	}
	
}
