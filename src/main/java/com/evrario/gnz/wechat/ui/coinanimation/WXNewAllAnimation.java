/*
 * Plays reward pop-ups in the UI layer: a gold or gem counter and up to two weapon icons appear at
 * a start point, one after another. Each pops in scale, pauses, then flies to a target point while
 * fading. The constructor's type decides which display roots are built, attached to
 * App.getUINode() and hidden. Each show method fills in icons and " + n" texts, then chains stages
 * through whenAnimationEnd listeners, so a stage starts only when an animation on the previous
 * stage's node ends. The type must match the show method used, because roots the type does not
 * build stay null. Every chain ends in a dismiss method that hides and detaches roots, and nothing
 * in the class reattaches a removed root.
 */
package com.evrario.gnz.wechat.ui.coinanimation;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.solbelor.glengine3d.math.geom.Point2f;
import com.evrario.gnz.game.App;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

import java.util.ArrayList;

/**
 * Keeps one display root per reward slot (gold, gem, first weapon, second weapon). Each root is a
 * GameNode2D grouping an icon sprite and a count text, so scaling or moving the root carries both
 * children, while the children get their own hold and fade animations.
 */
public class WXNewAllAnimation {
	
	/**
	 * First weapon icon. It is not built here; a show method takes it from index 0 of the caller's
	 * list and attaches it under _rootWeaps1.
	 */
	private Sprite2D _showIconWeap1;
	
	/**
	 * Second weapon icon, taken from index 1 of the caller's list only in the branches where that
	 * list has exactly two entries.
	 */
	private Sprite2D _showIconWeap2;
	
	private ArrayList<Sprite2D> weaps = new ArrayList<Sprite2D>();
	
	/**
	 * Parent of the gold icon and gold text. The gold stage pops this node in scale and then moves
	 * it from the start point to the target point.
	 */
	private GameNode2D _rootCoin;
    /**
     * Resource key handed to WXResourcesManager.get when the gold icon is built; it is read only
     * in the constructor.
     */
    private String _gold;
    private Sprite2D _showIconGold;
    private TextSprite _showAddScoreGold;
	
    /**
     * Parent of the gem icon and gem text. It is animated exactly like the gold root, only in its
     * own stage.
     */
    private GameNode2D _rootDiamon;
    private String _diamon;
    private Sprite2D _showIconDiamon;
    private TextSprite _showAddScoreDiamon;
	
    /**
     * The weapon roots get no icon at construction time; they hold only a count text until a show
     * method adds the caller's sprite.
     */
    private GameNode2D _rootWeaps1;
	private TextSprite _showAddWeapsCount1;
	
	private GameNode2D _rootWeaps2;
	private TextSprite _showAddWeapsCount2;
	
    // type 0: gold and gems, type 1: weapons and gems, type 2: weapons and gold
    public WXNewAllAnimation(int type){
    	// A type other than 0, 1 or 2 builds nothing and leaves every root null, so no show method
    	// can be used on such an instance.
    	if(type==0){
    		//金币
    		_rootCoin = new GameNode2D();
            // The root joins the UI node at once but is hidden by the setVisible(false) below, so
            // nothing appears until a show method makes it visible.
            App.getUINode().addChild(_rootCoin);
            _gold = "wx_gold_1";
            _showIconGold = new Sprite2D(WXResourcesManager.get(_gold));
            // Utils.createWXTimeNumSprite supplies the text sprite that later shows the " + n"
            // count.
            _showAddScoreGold = Utils.createWXTimeNumSprite();
            // Icon and text share this root, so the root's scale pop and fly-off apply to both
            // together.
            _rootCoin.addChild(_showAddScoreGold);
            _rootCoin.addChild(_showIconGold);
            _rootCoin.setVisible(false);
          //宝石
            _rootDiamon = new GameNode2D();
            App.getUINode().addChild(_rootDiamon);
            _diamon = "wx_diamond_1";
            // The gem icon is built from its resource key the same way as the gold icon; the rest
            // of the gem root mirrors the gold root.
            _showIconDiamon = new Sprite2D(WXResourcesManager.get(_diamon));
            _showAddScoreDiamon = Utils.createWXTimeNumSprite();
            _rootDiamon.addChild(_showAddScoreDiamon);
            _rootDiamon.addChild(_showIconDiamon);
            _rootDiamon.setVisible(false);
    	}else if (type==1){
            // Type 1 builds both weapon roots even when the caller passes only one weapon, because
            // the final dismiss step for this type acts on both roots.
            _rootWeaps1 = new GameNode2D();
            App.getUINode().addChild(_rootWeaps1);
            // Only the count text is created here; the icon arrives later from the caller's list
            // and is added beside it.
            _showAddWeapsCount1 = Utils.createWXTimeNumSprite();
            _rootWeaps1.addChild(_showAddWeapsCount1);
            _rootWeaps1.setVisible(false);
            
            _rootWeaps2 = new GameNode2D();
            App.getUINode().addChild(_rootWeaps2);
            _showAddWeapsCount2 = Utils.createWXTimeNumSprite();
            _rootWeaps2.addChild(_showAddWeapsCount2);
            _rootWeaps2.setVisible(false);
          //宝石
            _rootDiamon = new GameNode2D();
            App.getUINode().addChild(_rootDiamon);
            _diamon = "wx_diamond_1";
            _showIconDiamon = new Sprite2D(WXResourcesManager.get(_diamon));
            _showAddScoreDiamon = Utils.createWXTimeNumSprite();
            _rootDiamon.addChild(_showAddScoreDiamon);
            _rootDiamon.addChild(_showIconDiamon);
            _rootDiamon.setVisible(false);
    	}else if (type==2){
            // Type 2 mirrors type 1 but pairs the weapon roots with a gold root, which is the set
            // of roots showWeapsAndCoin and dismissWeapsAndGlod work on.
            _rootWeaps1 = new GameNode2D();
            App.getUINode().addChild(_rootWeaps1);
            _showAddWeapsCount1 = Utils.createWXTimeNumSprite();
            _rootWeaps1.addChild(_showAddWeapsCount1);
            _rootWeaps1.setVisible(false);
            
            _rootWeaps2 = new GameNode2D();
            App.getUINode().addChild(_rootWeaps2);
            _showAddWeapsCount2 = Utils.createWXTimeNumSprite();
            _rootWeaps2.addChild(_showAddWeapsCount2);
            _rootWeaps2.setVisible(false);
          //金币
            _rootCoin = new GameNode2D();
            App.getUINode().addChild(_rootCoin);
            _gold = "wx_gold_1";
            _showIconGold = new Sprite2D(WXResourcesManager.get(_gold));
            _showAddScoreGold = Utils.createWXTimeNumSprite();
            _rootCoin.addChild(_showAddScoreGold);
            _rootCoin.addChild(_showIconGold);
            _rootCoin.setVisible(false);
    	}
    }
    
    
    /**
     * Needs a type 0 instance; the counts are not checked, so a zero count still shows " + 0".
     * Gold plays first, then gems, with the same start and target for both. Each stage sets the
     * text, offsets icon and text, pops the root, holds the icon, then moves the root from the
     * start to the target while fading both children. The gem stage begins only inside the
     * listener that fires when the gold text finishes fading.
     */
    public void showGemAndCoin(final Point2f from, final Point2f to, int goldCount, int diamonCount){
    	
    	// With goldCount 25 the text reads " + 25"; the spaces are part of the string.
    	_showAddScoreGold.setText(" + " + goldCount);
    	// The icon sits 60 units left of the root's origin and the text goes to width/2 - 60. For
    	// example, an icon 80 wide puts the text at -20, which is the icon's right edge if the
    	// icon is centred on its position.
    	_showIconGold.move(-60, 0);
    	_showAddScoreGold.setAlign(1);
    	_showAddScoreGold.move(_showIconGold.width()/2 - 60, 0);
    	// Only the gold root becomes visible now. The gem root is positioned below but stays
    	// hidden until its own stage starts in the listener chain.
    	_rootCoin.setVisible(true);
    	_rootCoin.move(from.x, from.y);
    	
    	_showAddScoreDiamon.setText(" + " + diamonCount);
    	_showIconDiamon.move(-60, 0);
    	_showAddScoreDiamon.setAlign(1);
    	_showAddScoreDiamon.move(_showIconDiamon.width()/2 - 60, 0);
    	// The gem root is placed at the start point in advance, so its later pop happens at the
    	// same spot as the gold one.
    	_rootDiamon.move(from.x, from.y);
    	
    	// The scale keyframes 0.5, 2 and 1 come with step lengths 1 and 5: the root starts at half
    	// size, jumps to double, then settles at normal size.
    	Animation.getInstance().executeScale(_rootCoin, new int[] { 1,5}, new float[] { 0.5f,2, 1 });
    	// Each listener is registered on the same node right after its animation is started, and
    	// the next stage depends on that listener firing once the animation finishes.
    	_rootCoin.whenAnimationEnd(new AnimationEndListener()
        {
            public void onAnimationEnd()
            {
            	// The start and end keyframes are both (from.x - 60, from.y), so the icon does not
            	// travel; for a start of (200,300) it stays at (140,300). The step only adds a
            	// pause whose end starts the fly-off.
            	Animation.getInstance().executeMove(_showIconGold, new int[] { 20 }, new float[] {
                        from.x - 60,from.y,from.x - 60,from.y});
                _showIconGold.whenAnimationEnd(new AnimationEndListener()
                {
                    public void onAnimationEnd()
                    {
                    	// The root moves from the start to the target, e.g. (200,300) to (50,900),
                    	// while icon and text fade their RGBA alpha from 1 to 0. The move uses
                    	// length 10 and each fade uses length 9.
                    	Animation.getInstance().executeMove(_rootCoin, new int[] { 10 }, new float[] {
                                from.x,from.y,to.x,to.y});
                        Animation.getInstance().executeColor(_showIconGold, new int[] { 9 }, new float[][]{{1,1,1,1},{1,1,1,0}});
                        Animation.getInstance().executeColor(_showAddScoreGold, new int[] { 9 }, new float[][]{{1,1,1,1},{1,1,1,0}});
                        
                        // The next stage waits on the text's fade of length 9, not on the root's
                        // move of length 10, so it begins when that fade ends.
                        _showAddScoreGold.whenAnimationEnd(new AnimationEndListener()
                        {
                            public void onAnimationEnd()
                            {
                            	// The gold root is hidden and detached before the gem root is made
                            	// visible, so the two rows never show at once.
                            	dismissGlod();
                            	_rootDiamon.setVisible(true);
                            	// The gem stage repeats the pop, hold, fly and fade sequence on
                            	// the gem nodes, using the same start and target captured by the
                            	// final parameters.
                            	Animation.getInstance().executeScale(_rootDiamon, new int[] { 1,5}, new float[] { 0.5f,2, 1 });
                            	_rootDiamon.whenAnimationEnd(new AnimationEndListener()
                                {
                                    public void onAnimationEnd()
                                    {
                                    	Animation.getInstance().executeMove(_showIconDiamon, new int[] { 20 }, new float[] {
                                                from.x - 60,from.y,from.x - 60,from.y});
                                        _showIconDiamon.whenAnimationEnd(new AnimationEndListener()
                                        {
                                            public void onAnimationEnd()
                                            {
                                            	Animation.getInstance().executeMove(_rootDiamon, new int[] { 10 }, new float[] {
                                                        from.x,from.y,to.x,to.y});
                                                Animation.getInstance().executeColor(_showIconDiamon, new int[] { 9 }, new float[][]{{1,1,1,1},{1,1,1,0}});
                                                Animation.getInstance().executeColor(_showAddScoreDiamon, new int[] { 9 }, new float[][]{{1,1,1,1},{1,1,1,0}});
                                                
                                                _showAddScoreDiamon.whenAnimationEnd(new AnimationEndListener()
                                                {
                                                    public void onAnimationEnd()
                                                    {
                                                    	// This ends the sequence; the gold root was already
                                                    	// removed by dismissGlod earlier in the chain.
                                                    	dismissDiamon();
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
    }
    
    /**
     * Needs a type 1 instance, and weapsCount must hold an entry for each weapon index read. The
     * branch is chosen by weap.size() and diamonCount. No weapons with diamonCount 0, or more than
     * two weapons, play nothing. With two weapons diamonCount is never read and no gem stage runs.
     */
    public void showWeapsAndGemAnimation(final Point2f from, final Point2f to, final ArrayList<Sprite2D> weap, final ArrayList<Integer> weapsCount, final int diamonCount){
    	// Gem-only branch: no weapon row exists, so the gem root is made visible and popped
    	// straight away.
    	if(weap.size()==0 && diamonCount!=0){
    		_rootDiamon.setVisible(true);
    		Animation.getInstance().executeScale(_rootDiamon, new int[] { 1,5}, new float[] { 0.5f,2, 1 });
    		_rootDiamon.whenAnimationEnd(new AnimationEndListener()
            {
                public void onAnimationEnd()
                {
                	Animation.getInstance().executeMove(_showIconDiamon, new int[] { 20 }, new float[] {
                            from.x - 60,from.y,from.x - 60,from.y});
                    _showIconDiamon.whenAnimationEnd(new AnimationEndListener()
                    {
                        public void onAnimationEnd()
                        {
                        	// The gem's fly-off and fades use the same lengths as in
                        	// showGemAndCoin: 10 for the move and 9 for each fade.
                        	Animation.getInstance().executeMove(_rootDiamon, new int[] { 10 }, new float[] {
                                    from.x,from.y,to.x,to.y});
                            Animation.getInstance().executeColor(_showIconDiamon, new int[] { 9 }, new float[][]{{1,1,1,1},{1,1,1,0}});
                            Animation.getInstance().executeColor(_showAddScoreDiamon, new int[] { 9 }, new float[][]{{1,1,1,1},{1,1,1,0}});
                            
                            _showAddScoreDiamon.whenAnimationEnd(new AnimationEndListener()
                            {
                                public void onAnimationEnd()
                                {
                                	// dismissWeapsAndDiamon clears all three type-1 roots, even
                                	// though only the gem root was shown on this path.
                                	dismissWeapsAndDiamon();
                                }
                            });
                        }
                    });
                }
            });
    	}else if(weap.size()==1 && diamonCount==0){
    		// Single weapon, no gems: weapsCount.get(0) supplies the text, so a count of 3 shows "
    		// + 3". The list must hold at least one entry.
    		_showAddWeapsCount1.setText(" + " + String.valueOf(weapsCount.get(0)));
        	// The caller's sprite becomes the first weapon icon and is added under _rootWeaps1, so
        	// it scales and moves with that root and is removed along with it.
        	_showIconWeap1 = weap.get(0);
        	_rootWeaps1.addChild(_showIconWeap1);
        	_showIconWeap1.move(-60, 0);
        	_showAddWeapsCount1.setAlign(1);
        	// The text offset follows the icon's width; a 64-wide icon at -60 puts the text at
        	// 64/2 - 60 = -28.
        	_showAddWeapsCount1.move(_showIconWeap1.width()/2 - 60, 0);
        	_rootWeaps1.setVisible(true);
        	_rootWeaps1.move(from.x, from.y);
        	// The weapon root gets the same pop as the gold and gem roots: keyframes 0.5, 2 and 1.
        	Animation.getInstance().executeScale(_rootWeaps1, new int[] { 1,5}, new float[] { 0.5f,2, 1 });
        	_rootWeaps1.whenAnimationEnd(new AnimationEndListener()
            {
                public void onAnimationEnd()
                {
                	// The hold keyframes match, so the weapon icon stays at (from.x - 60, from.y)
                	// for the whole step, which only delays the fly-off.
                	Animation.getInstance().executeMove(_showIconWeap1, new int[] { 20 }, new float[] {
                    		from.x - 60,from.y,from.x - 60,from.y});
                    _showIconWeap1.whenAnimationEnd(new AnimationEndListener()
                    {
                        public void onAnimationEnd()
                        {
                        	// The weapon root flies to the target while the icon and its count
                        	// fade out together.
                        	Animation.getInstance().executeMove(_rootWeaps1, new int[] { 10 }, new float[] {
                            			from.x,from.y,to.x,to.y});
                                Animation.getInstance().executeColor(_showIconWeap1, new int[] { 9 }, new float[][]{{1,1,1,1},{1,1,1,0}});
                                Animation.getInstance().executeColor(_showAddWeapsCount1, new int[] { 9 }, new float[][]{{1,1,1,1},{1,1,1,0}});
                                
                                _showAddWeapsCount1.whenAnimationEnd(new AnimationEndListener()
                                {
                                    public void onAnimationEnd()
                                    {
                                    	// The gem root is never shown on this path, yet the final
                                    	// step still hides and removes it together with both
                                    	// weapon roots.
                                    	dismissWeapsAndDiamon();
                                    }
                                });
                    	}
                	});
                }
            });
    	}else if(weap.size()==1 && diamonCount!=0){
    		 // One weapon plus gems: both rows are prepared now, but the gem root stays hidden
    		 // until the weapon text's fade ends.
    		 _showAddWeapsCount1.setText(" + " + String.valueOf(weapsCount.get(0)));
    		 _showIconWeap1 = weap.get(0);
    		 _rootWeaps1.addChild(_showIconWeap1);
    		 _showIconWeap1.move(-60, 0);
    		 _showAddWeapsCount1.setAlign(1);
    		 _showAddWeapsCount1.move(_showIconWeap1.width()/2 - 60, 0);
    		 _rootWeaps1.setVisible(true);
    		 _rootWeaps1.move(from.x, from.y);
    		 
    		 // diamonCount is concatenated directly, so 10 gives " + 10".
    		 _showAddScoreDiamon.setText(" + " + diamonCount);
    		 _showIconDiamon.move(-60, 0);
    		 _showAddScoreDiamon.setAlign(1);
    		 _showAddScoreDiamon.move(_showIconDiamon.width()/2 - 60, 0);
    		 // The gem root is placed at the start point ahead of time, so its later pop appears
    		 // where the weapon row started.
    		 _rootDiamon.move(from.x, from.y);
    		 
    		 // The weapon row plays first; the gem row is started from inside the weapon text's
    		 // fade-end listener.
    		 Animation.getInstance().executeScale(_rootWeaps1, new int[] { 1,5}, new float[] { 0.5f,2, 1 });
    		 _rootWeaps1.whenAnimationEnd(new AnimationEndListener()
             {
                 public void onAnimationEnd()
                 {
                 	Animation.getInstance().executeMove(_showIconWeap1, new int[] { 20 }, new float[] {
                     		from.x - 60,from.y,from.x - 60,from.y});
                     _showIconWeap1.whenAnimationEnd(new AnimationEndListener()
                     {
                         public void onAnimationEnd()
                         {
                         	Animation.getInstance().executeMove(_rootWeaps1, new int[] { 10 }, new float[] {
                             			from.x,from.y,to.x,to.y});
                                 Animation.getInstance().executeColor(_showIconWeap1, new int[] { 9 }, new float[][]{{1,1,1,1},{1,1,1,0}});
                                 Animation.getInstance().executeColor(_showAddWeapsCount1, new int[] { 9 }, new float[][]{{1,1,1,1},{1,1,1,0}});
                                 
                                 _showAddWeapsCount1.whenAnimationEnd(new AnimationEndListener()
                                 {
                                     public void onAnimationEnd()
                                     {
                                     	// The weapon root is removed before the gem root is shown,
                                     	// so the rows appear one at a time at the same start
                                     	// point.
                                     	dismissWeaps1();
                                     	_rootDiamon.setVisible(true);
                                     	// The gem stage starts here with the usual pop, then
                                     	// chains its own hold, fly and fade.
                                     	Animation.getInstance().executeScale(_rootDiamon, new int[] { 1,5}, new float[] { 0.5f,2, 1 });
                                     	_rootDiamon.whenAnimationEnd(new AnimationEndListener()
                                         {
                                             public void onAnimationEnd()
                                             {
                                             	Animation.getInstance().executeMove(_showIconDiamon, new int[] { 20 }, new float[] {
                                                     from.x - 60,from.y,from.x - 60,from.y});
                                             	_showIconDiamon.whenAnimationEnd(new AnimationEndListener()
                                                 {
                                                     public void onAnimationEnd()
                                                     {
                                                     	Animation.getInstance().executeMove(_rootDiamon, new int[] { 10 }, new float[] {
                                                                 from.x,from.y,to.x,to.y});
                                                         Animation.getInstance().executeColor(_showIconDiamon, new int[] { 9 }, new float[][]{{1,1,1,1},{1,1,1,0}});
                                                         Animation.getInstance().executeColor(_showAddScoreDiamon, new int[] { 9 }, new float[][]{{1,1,1,1},{1,1,1,0}});
                                                         
                                                         _showAddScoreDiamon.whenAnimationEnd(new AnimationEndListener()
                                                         {
                                                             public void onAnimationEnd()
                                                             {
                                                             	// Final step; _rootWeaps2 was never used on this
                                                             	// path but is also hidden and removed.
                                                             	dismissWeapsAndDiamon();
                                                             }
                                                         });
                                                     }
                                                 });
                                             }
                                         });
                                     }
                                 });
                             }
                         });
                     }
                 });
    	}else if(weap.size()==2){
    		// Two weapons: both rows are filled from indices 0 and 1, so weap and weapsCount each
    		// need at least two entries. Only the first root is made visible here.
    		_showAddWeapsCount1.setText(" + " + String.valueOf(weapsCount.get(0)));
       	 	_showIconWeap1 = weap.get(0);
       	 	_rootWeaps1.addChild(_showIconWeap1);
       	 	_showIconWeap1.move(-60, 0);
       	 	_showAddWeapsCount1.setAlign(1);
       	 	_showAddWeapsCount1.move(_showIconWeap1.width()/2 - 60, 0);
       	 	_rootWeaps1.setVisible(true);
       	 	_rootWeaps1.move(from.x, from.y);
       	 
	       	 // The second count comes from weapsCount.get(1); with counts [2, 5] the rows read " +
	       	 // 2" and then " + 5".
	       	 _showAddWeapsCount2.setText(" + " + String.valueOf(weapsCount.get(1)));
	    	 _showIconWeap2 = weap.get(1);
	    	 _rootWeaps2.addChild(_showIconWeap2);
	    	 _showIconWeap2.move(-60, 0);
	    	 _showAddWeapsCount2.setAlign(1);
	    	 _showAddWeapsCount2.move(_showIconWeap2.width()/2 - 60, 0);
	    	 // The second root is placed at the start point but stays hidden until the first row's
	    	 // text fade ends.
	    	 _rootWeaps2.move(from.x, from.y);
    		 
    		 // Order: weapon 1 pops, holds, flies and fades; the end of its text fade removes root
    		 // 1 and starts the same sequence on root 2.
    		 Animation.getInstance().executeScale(_rootWeaps1, new int[] { 1,5}, new float[] { 0.5f,2, 1 });
             _rootWeaps1.whenAnimationEnd(new AnimationEndListener()
             {
                 public void onAnimationEnd()
                 {
                     Animation.getInstance().executeMove(_showIconWeap1, new int[] { 20 }, new float[] {
                             		from.x - 60,from.y,from.x - 60,from.y});
                     _showIconWeap1.whenAnimationEnd(new AnimationEndListener()
                     {
                         public void onAnimationEnd()
                         {
                                Animation.getInstance().executeMove(_rootWeaps1, new int[] { 10 }, new float[] {
                                            	from.x,from.y,to.x,to.y});
                                 Animation.getInstance().executeColor(_showIconWeap1, new int[] { 9 }, new float[][]{{1,1,1,1},{1,1,1,0}});
                                 Animation.getInstance().executeColor(_showAddWeapsCount1, new int[] { 9 }, new float[][]{{1,1,1,1},{1,1,1,0}});
                                 
                                 _showAddWeapsCount1.whenAnimationEnd(new AnimationEndListener()
                                 {
                                     public void onAnimationEnd()
                                     {
                                     	dismissWeaps1();
                                     	// Root 2 becomes visible only after root 1 is gone, so
                                     	// both weapons use the same start point without
                                     	// overlapping.
                                     	_rootWeaps2.setVisible(true);
                         	            Animation.getInstance().executeScale(_rootWeaps2, new int[] { 1,5}, new float[] { 0.5f,2, 1 });
                         	            _rootWeaps2.whenAnimationEnd(new AnimationEndListener()
                                          {
                                              public void onAnimationEnd()
                                              {
                                              	// The second icon's hold uses the same keyframes as
                                              	// the first, (from.x - 60, from.y) at both ends.
                                              	Animation.getInstance().executeMove(_showIconWeap2, new int[] { 20 }, new float[] {
                                                      from.x - 60,from.y,from.x - 60,from.y});
                                              	_showIconWeap2.whenAnimationEnd(new AnimationEndListener()
                                                  {
                                                      public void onAnimationEnd()
                                                      {
                                                      	Animation.getInstance().executeMove(_rootWeaps2, new int[] { 10 }, new float[] {
                                                                  from.x,from.y,to.x,to.y});
                                                          Animation.getInstance().executeColor(_showIconWeap2, new int[] { 9 }, new float[][]{{1,1,1,1},{1,1,1,0}});
                                                          Animation.getInstance().executeColor(_showAddWeapsCount2, new int[] { 9 }, new float[][]{{1,1,1,1},{1,1,1,0}});
                                                          
                                                          _showAddWeapsCount2.whenAnimationEnd(new AnimationEndListener()
                                                          {
                                                              public void onAnimationEnd()
                                                              {
                                                            	  // The gem root was never shown on this path, but the
                                                            	  // final step still hides and detaches it with both
                                                            	  // weapon roots.
                                                            	  dismissWeapsAndDiamon();
                                                              }
                                                          });
                                                      }
                                                  });
                                              }
                                          });
                                     }
                                 });
                             }
                         });
                     }
                 });
    	}
    }
    
    /**
     * Needs a type 2 instance; the staging matches showWeapsAndGemAnimation with gold in place of
     * gems, but the branches differ. One weapon is always followed by a gold stage, even when
     * goldCount is 0 (" + 0"). Two weapons skip gold entirely. No weapons with goldCount 0, or
     * more than two weapons, play nothing.
     */
    public void showWeapsAndCoin(final Point2f from, final Point2f to, final ArrayList<Sprite2D> weap, final ArrayList<Integer> weapsCount, final int goldCount){
    	
    	// Gold-only branch: no weapon comes first, so the gold root is made visible and popped at
    	// once.
    	if(weap.size()==0 && goldCount!=0){
        	_rootCoin.setVisible(true);
    		Animation.getInstance().executeScale(_rootCoin, new int[] { 1,5}, new float[] { 0.5f,2, 1 });
    		_rootCoin.whenAnimationEnd(new AnimationEndListener()
            {
                public void onAnimationEnd()
                {
                	// This hold step pins the gold icon at (from.x - 60, from.y) before the root
                	// flies off.
                	Animation.getInstance().executeMove(_showIconGold, new int[] { 20 }, new float[] {
                            from.x - 60,from.y,from.x - 60,from.y});
                    _showIconGold.whenAnimationEnd(new AnimationEndListener()
                    {
                        public void onAnimationEnd()
                        {
                        	Animation.getInstance().executeMove(_rootCoin, new int[] { 10 }, new float[] {
                                    from.x,from.y,to.x,to.y});
                            Animation.getInstance().executeColor(_showIconGold, new int[] { 9 }, new float[][]{{1,1,1,1},{1,1,1,0}});
                            Animation.getInstance().executeColor(_showAddScoreGold, new int[] { 9 }, new float[][]{{1,1,1,1},{1,1,1,0}});
                            
                            _showAddScoreGold.whenAnimationEnd(new AnimationEndListener()
                            {
                                public void onAnimationEnd()
                                {
                                	// Ends the gold-only path by clearing the gold root and both
                                	// weapon roots.
                                	dismissWeapsAndGlod();
                                }
                            });
                        }
                    });
                }
            });
    	}else if(weap.size()==1){
    		// This branch has no count condition, so the gold row is always prepared and played
    		// after the weapon row.
    		_showAddWeapsCount1.setText(" + " + String.valueOf(weapsCount.get(0)));
        	_showIconWeap1 = weap.get(0);
        	_rootWeaps1.addChild(_showIconWeap1);
        	_showIconWeap1.move(-60, 0);
        	_showAddWeapsCount1.setAlign(1);
        	_showAddWeapsCount1.move(_showIconWeap1.width()/2 - 60, 0);
        	_rootWeaps1.setVisible(true);
        	_rootWeaps1.move(from.x, from.y);
        	// goldCount goes straight into the text, so 40 shows " + 40"; the gold root is
        	// positioned but stays hidden for now.
        	_showAddScoreGold.setText(" + " + goldCount);
        	_showIconGold.move(-60, 0);
        	_showAddScoreGold.setAlign(1);
        	_showAddScoreGold.move(_showIconGold.width()/2 - 60, 0);
        	_rootCoin.move(from.x, from.y);
        	
        	// The weapon row starts the chain; gold waits for the weapon text's fade-end listener.
        	Animation.getInstance().executeScale(_rootWeaps1, new int[] { 1,5}, new float[] { 0.5f,2, 1 });
        	_rootWeaps1.whenAnimationEnd(new AnimationEndListener()
            {
                public void onAnimationEnd()
                {
                	Animation.getInstance().executeMove(_showIconWeap1, new int[] { 20 }, new float[] {
                    		from.x - 60,from.y,from.x - 60,from.y});
                    _showIconWeap1.whenAnimationEnd(new AnimationEndListener()
                    {
                        public void onAnimationEnd()
                        {
                        	Animation.getInstance().executeMove(_rootWeaps1, new int[] { 10 }, new float[] {
                            			from.x,from.y,to.x,to.y});
                                Animation.getInstance().executeColor(_showIconWeap1, new int[] { 9 }, new float[][]{{1,1,1,1},{1,1,1,0}});
                                Animation.getInstance().executeColor(_showAddWeapsCount1, new int[] { 9 }, new float[][]{{1,1,1,1},{1,1,1,0}});
                                
                                _showAddWeapsCount1.whenAnimationEnd(new AnimationEndListener()
                                {
                                    public void onAnimationEnd()
                                    {
                                    	// The weapon root is removed first; the gold row then
                                    	// replays the pop, hold, fly and fade sequence at the same
                                    	// start point.
                                    	dismissWeaps1();
                                    	_rootCoin.setVisible(true);
                        	            Animation.getInstance().executeScale(_rootCoin, new int[] { 1,5}, new float[] { 0.5f,2, 1 });
                        	            _rootCoin.whenAnimationEnd(new AnimationEndListener()
                                         {
                                             public void onAnimationEnd()
                                             {
                                             	Animation.getInstance().executeMove(_showIconGold, new int[] { 20 }, new float[] {
                                                     from.x - 60,from.y,from.x - 60,from.y});
                                             	_showIconGold.whenAnimationEnd(new AnimationEndListener()
                                                 {
                                                     public void onAnimationEnd()
                                                     {
                                                     	Animation.getInstance().executeMove(_rootCoin, new int[] { 10 }, new float[] {
                                                                 from.x,from.y,to.x,to.y});
                                                         Animation.getInstance().executeColor(_showIconGold, new int[] { 9 }, new float[][]{{1,1,1,1},{1,1,1,0}});
                                                         Animation.getInstance().executeColor(_showAddScoreGold, new int[] { 9 }, new float[][]{{1,1,1,1},{1,1,1,0}});
                                                         
                                                         _showAddScoreGold.whenAnimationEnd(new AnimationEndListener()
                                                         {
                                                             public void onAnimationEnd()
                                                             {
                                                            	 // Final step of the one-weapon path, clearing gold
                                                            	 // and both weapon roots.
                                                            	 dismissWeapsAndGlod();
                                                             }
                                                         });
                                                     }
                                                 });
                                             }
                                         });
                                    }
                                });
                            }
                        });
                    }
                });
    	}else if(weap.size()==2){
    		 // Two weapons: goldCount is not read here, the gold root is never made visible, and
    		 // the sequence ends after the second weapon.
    		 _showAddWeapsCount1.setText(" + " + String.valueOf(weapsCount.get(0)));
        	 _showIconWeap1 = weap.get(0);
        	 _rootWeaps1.addChild(_showIconWeap1);
        	 _showIconWeap1.move(-60, 0);
        	 _showAddWeapsCount1.setAlign(1);
        	 _showAddWeapsCount1.move(_showIconWeap1.width()/2 - 60, 0);
        	 _rootWeaps1.setVisible(true);
        	 _rootWeaps1.move(from.x, from.y);
        	 
        	 _showAddWeapsCount2.setText(" + " + String.valueOf(weapsCount.get(1)));
        	 _showIconWeap2 = weap.get(1);
        	 _rootWeaps2.addChild(_showIconWeap2);
        	 _showIconWeap2.move(-60, 0);
        	 _showAddWeapsCount2.setAlign(1);
        	 _showAddWeapsCount2.move(_showIconWeap2.width()/2 - 60, 0);
        	 _rootWeaps2.move(from.x, from.y);
        	 
        	 // Same two-row chain as in the gem variant: root 1's text fade end removes root 1 and
        	 // starts root 2.
        	 Animation.getInstance().executeScale(_rootWeaps1, new int[] { 1,5}, new float[] { 0.5f,2, 1 });
             _rootWeaps1.whenAnimationEnd(new AnimationEndListener()
             {
                 public void onAnimationEnd()
                 {
                     Animation.getInstance().executeMove(_showIconWeap1, new int[] { 20 }, new float[] {
                             		from.x - 60,from.y,from.x - 60,from.y});
                     _showIconWeap1.whenAnimationEnd(new AnimationEndListener()
                     {
                         public void onAnimationEnd()
                         {
                                Animation.getInstance().executeMove(_rootWeaps1, new int[] { 10 }, new float[] {
                                            	from.x,from.y,to.x,to.y});
                                 Animation.getInstance().executeColor(_showIconWeap1, new int[] { 9 }, new float[][]{{1,1,1,1},{1,1,1,0}});
                                 Animation.getInstance().executeColor(_showAddWeapsCount1, new int[] { 9 }, new float[][]{{1,1,1,1},{1,1,1,0}});
                                 
                                 _showAddWeapsCount1.whenAnimationEnd(new AnimationEndListener()
                                 {
                                     public void onAnimationEnd()
                                     {
                                     	dismissWeaps1();
                                     	// The second weapon root becomes visible only after the
                                     	// first is gone.
                                     	_rootWeaps2.setVisible(true);
                         	            Animation.getInstance().executeScale(_rootWeaps2, new int[] { 1,5}, new float[] { 0.5f,2, 1 });
                         	            _rootWeaps2.whenAnimationEnd(new AnimationEndListener()
                                          {
                                              public void onAnimationEnd()
                                              {
                                              	Animation.getInstance().executeMove(_showIconWeap2, new int[] { 20 }, new float[] {
                                                      from.x - 60,from.y,from.x - 60,from.y});
                                              	_showIconWeap2.whenAnimationEnd(new AnimationEndListener()
                                                  {
                                                      public void onAnimationEnd()
                                                      {
                                                      	Animation.getInstance().executeMove(_rootWeaps2, new int[] { 10 }, new float[] {
                                                                  from.x,from.y,to.x,to.y});
                                                          Animation.getInstance().executeColor(_showIconWeap2, new int[] { 9 }, new float[][]{{1,1,1,1},{1,1,1,0}});
                                                          Animation.getInstance().executeColor(_showAddWeapsCount2, new int[] { 9 }, new float[][]{{1,1,1,1},{1,1,1,0}});
                                                          
                                                          _showAddWeapsCount2.whenAnimationEnd(new AnimationEndListener()
                                                          {
                                                              public void onAnimationEnd()
                                                              {
                                                            	  // Clears all three type-2 roots, including the gold
                                                            	  // root that this path never showed.
                                                            	  dismissWeapsAndGlod();
                                                              }
                                                          });
                                                      }
                                                  });
                                              }
                                          });
                                     }
                                 });
                             }
                         });
                     }
                 });
    	}
    }
    
    /**
     * Hides, then detaches, the gold root. It is used between stages in showGemAndCoin so the gem
     * stage starts with the gold row gone.
     */
    private void dismissGlod(){
    	_rootCoin.setVisible(false);
	    _rootCoin.removeSelf();
    }
    private void dismissWeaps2(){
    	_rootWeaps2.setVisible(false);
	    _rootWeaps2.removeSelf();
    }
    /**
     * Hides and detaches the first weapon root in the middle of a chain, before the next row
     * appears; the final dismiss method touches this root again later.
     */
    private void dismissWeaps1(){
    	_rootWeaps1.setVisible(false);
	    _rootWeaps1.removeSelf();
    }
    /**
     * Ends the showGemAndCoin chain; only the gem root is touched, since the gold root is gone by
     * then.
     */
    private void dismissDiamon(){
    	_rootDiamon.setVisible(false);
	    _rootDiamon.removeSelf();
    } 
    /**
     * Final step of every branch of showWeapsAndGemAnimation. It acts on the gem root and both
     * weapon roots whichever were shown, so all three must be non-null, which type 1 ensures.
     */
    private void dismissWeapsAndDiamon(){
    	_rootDiamon.setVisible(false);
	    _rootDiamon.removeSelf();
	    
	    _rootWeaps2.setVisible(false);
	    _rootWeaps2.removeSelf();
	    
	    _rootWeaps1.setVisible(false);
	    _rootWeaps1.removeSelf();
    }
    /**
     * Counterpart for type 2: every branch of showWeapsAndCoin ends here, and it needs the gold
     * root and both weapon roots, which only type 2 builds.
     */
    private void dismissWeapsAndGlod(){
    	_rootCoin.setVisible(false);
	    _rootCoin.removeSelf();
	    
	    _rootWeaps2.setVisible(false);
	    _rootWeaps2.removeSelf();
	    
	    _rootWeaps1.setVisible(false);
	    _rootWeaps1.removeSelf();
    }
}
