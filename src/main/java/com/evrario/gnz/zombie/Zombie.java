/*
 * Drives one enemy unit frame by frame. It walks a grid path, then attacks once it passes the
 * path's last node, and it can turn into a snowball after repeated bullet hits. update() is the
 * per-frame entry point. While alive it either moves the launched snowball or runs the slow and
 * melt checks, then moveByPath() and timed attacking(). Once dead it runs the fly-dead motion
 * instead. Path following shares _pathWrapper, _currentNextNode and _currentDirection. The
 * snowball stage is chosen by _snowballAttackedCount against _snowballTriggerAttacked, plus which
 * snowball sprite is visible. Grid cells are 28 units, and rows count downward from row 16 at the
 * bottom edge.
 */
package com.evrario.gnz.zombie;

import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.evrario.gnz.bullet.HeroBullet;
import com.evrario.gnz.data.MapData;
import com.evrario.gnz.path.Path;
import com.evrario.gnz.path.PathNode;
import com.evrario.gnz.path.PathWrapper;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.MathUtil;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.util.WXUtils;
import com.evrario.gnz.wechat.collision.CircleCollision;
import com.evrario.gnz.wechat.collision.WXCollisionManager;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.map.WXSpotSetting.AppearDirection;
import com.evrario.gnz.wechat.data.weapon.GunCatagory;
import com.evrario.gnz.wechat.data.weapon.GunType;
import com.evrario.gnz.wechat.data.weapon.WXGunSetting;
import com.evrario.gnz.wechat.data.zombie.ZombieSetting;
import com.evrario.gnz.wechat.data.zombie.ZombieSetting.ZombieType;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;

public class Zombie extends BaseUnit {
	/**
	 * Action ids for the sprite's frame sequences. The constructor builds sequences for the walk,
	 * attack and ACTION_DEAD ids; the two dead actions also pass a second constructor argument.
	 */
	public static final Action ACTION_WALK_RIGHT = new Action(1);
	public static final Action ACTION_WALK_LEFT = new Action(2);
	public static final Action ACTION_WALK_FRONT = new Action(3);
	public static final Action ACTION_ATTACK_RIGHT = new Action(4);
	public static final Action ACTION_ATTACK_LEFT = new Action(5);
	public static final Action ACTION_ATTACK_FRONT = new Action(6);
	public static final Action ACTION_DEAD = new Action(7,3);
	public static final Action ACTION_FIRE_DEAD = new Action(8,3);

	/**
	 * _damage is the live value that rage, despair and gas scaling change. _damageNormal is the
	 * copy taken in setBaseData and scaled only by gas enhance and disenhance.
	 */
	protected float _damage;
	protected float _damageNormal;

	protected Path _path;
	protected PathWrapper _pathWrapper;
	protected PathNode _currentNextNode;
	
	/**
	 * Time in milliseconds of the last hit. It starts at 0, so the first attacking() call after
	 * attack() hits at once because now minus 0 exceeds any hit duration.
	 */
	protected long _lastHitTime = 0;
	/**
	 * Comes from getAttackType(col). setAttackAction maps 0 to the right-facing attack, the last
	 * index of MapData.WALL_POINT_GRID to the left-facing one, and everything else to the front
	 * one.
	 */
	protected int _attackType;
	
	protected long _lastShockTime = 0;
	protected AppearDirection _currentDirection = null;
	
	protected boolean _isAttacking = false;
	
	/**
	 * Dynamic-path flag and path-change counter are only stored here and cleared by reset().
	 */
	protected boolean _isHasDynamic = false;
	protected int _changePathCount = 0;
	
	// snowball attributes	
	private boolean _snowballAttributeEnable = false;
	private boolean _snowballState = false;
	private AnimitedSprite2D _snowballSprite;
	private AnimitedSprite2D _snowballStep1Sprite;
	private AnimitedSprite2D _snowballStep2Sprite;
	private AnimitedSprite2D _snowballSparkSprite;
	private AnimitedSprite2D _snowballShadowSprite;
	private AnimitedSprite2D _snowballFlySprite;
	/**
	 * Bullet hits counted while the snowball attribute is enabled. With the default trigger of 3:
	 * hit 1 gives stage one, hit 2 stage two, hit 3 the full ball, and hit 4 launches it.
	 */
	private int _snowballAttackedCount = 0;
	private int _snowballTriggerAttacked = 3;
	private int _snowballBumpCeiling = 3;
	private int _snowballCrashDamage = 50;
	private int _snowballContinueTime = 3000;
	/**
	 * Absolute time in milliseconds at which the current snowball stage melts one step. 0 means no
	 * melt is pending.
	 */
	private long _snowballMeltTime;
	/**
	 * Launch velocity set by calcSnowballSpeed. A nonzero X also stops update() from calling
	 * slow().
	 */
	private float _snowballSpeedX = 0.0f;
	private float _snowballSpeedY = 0.0f;
	private int _snowballBumpCount = 0;
	private int _snowballCrashCount = 0;
	/**
	 * Fly-dead values are filled by killedBySnowball when a launched ball kills this zombie, and
	 * consumed by updateFlyDeadPosition.
	 */
	private boolean _flyDead = false;
	private float _flyDeadSpeedX = 0.0f;
	private float _flyDeadSpeedY = 0.0f;
	private int _flyDeadBumpCount = 0;
	private CircleCollision _snowballCollision = null;
	
	/**
	 * Row and column are only stored and returned; nothing here reads them.
	 */
	private int _zRow = 0;
	private int _zCol = 0;
	
	public void setZRow(int row)
	{
		_zRow = row;
	}
	
	public int getZRow()
	{
		return _zRow;
	}
	
	public void setZCol(int col)
	{
		_zCol = col;
	}
	
	public int getZCol()
	{
		return _zCol;
	}
	
	private ZombieType _zombieType;
	
	public void setZombie(ZombieType type)
	{
		_zombieType = type;
	}
	
	public ZombieType getZombie()
	{
		return _zombieType;
	}
	
	/**
	 * The left and right sequences share the side images, so which way the sprite faces comes from
	 * flip() and checkFlip(), not from the frames. The unit size is taken from the built sprite
	 * before setBaseData runs.
	 */
	public Zombie(ZombieSetting setting){
		super(setting);
		TextureRegion[] attackFrontImages = WXUtils.getTextureRegions(setting.getAttackFrontAnimation());
		TextureRegion[] attackSideImages = WXUtils.getTextureRegions(setting.getAttackSideAnimation());
		TextureRegion[] walkFrontImages = WXUtils.getTextureRegions(setting.getWalkFrontAnimation());
		TextureRegion[] walkSideImages = WXUtils.getTextureRegions(setting.getWalkSideAnimation());
		WXUtils.getTextureRegions(setting.getFireAnimation());
		TextureRegion[] deadImages = WXUtils.getTextureRegions(setting.getDeadAnimation());
		
		FrameSequence2D attackFrontSeq = new FrameSequence2D(attackFrontImages, ACTION_ATTACK_FRONT);
		FrameSequence2D attackLeftSeq = new FrameSequence2D(attackSideImages, ACTION_ATTACK_LEFT);
		FrameSequence2D attackRightSeq = new FrameSequence2D(attackSideImages, ACTION_ATTACK_RIGHT);
		FrameSequence2D walkFrontSeq = new FrameSequence2D(walkFrontImages, ACTION_WALK_FRONT);
		FrameSequence2D walkLeftSeq = new FrameSequence2D(walkSideImages, ACTION_WALK_LEFT);
		FrameSequence2D walkRightSeq = new FrameSequence2D(walkSideImages, ACTION_WALK_RIGHT);
		
		FrameSequence2D deadSeq = new FrameSequence2D(deadImages, ACTION_DEAD);
		
		FrameSequence2D[] sequences = new FrameSequence2D[] { attackFrontSeq, attackLeftSeq,
				attackRightSeq, walkFrontSeq, walkLeftSeq, walkRightSeq, deadSeq };
		
		_sprite = new AnimitedSprite2D(sequences);
		setSize(_sprite.width(), _sprite.height());
		getRoot().addChild(_sprite);
		_sprite.setFrameFrequent(3);
		
		setBaseData(setting);
		
		// The blood bar is moved to the top and the body to the bottom of the child order, so the
		// bar draws over the body.
		_bloodBar.moveTop();
		_sprite.moveBottom();
		
		_angryAni = Utils.createSimpleAnimited(0, 5, "wx_zombie_angry");
		_afraidAni = Utils.createSimpleAnimited(0, 5, "wx_zombie_afraid");
		getRoot().addChild(_angryAni);
		// Mood icons sit 5 units above the sprite's top edge: half the height above the center,
		// plus 5.
		_angryAni.move(0,  _sprite.height() / 2 + 5);
		getRoot().addChild(_afraidAni);
		_afraidAni.move(0,  _sprite.height() / 2 + 5);
		
		_angryAni.setFrameFrequent(2);
		_afraidAni.setFrameFrequent(2);
		
		_angryAni.setVisible(false);
		_afraidAni.setVisible(false);
		
		// Snowball sprites are added last, as hidden children of the same root, so they move with
		// the zombie.
		initSnowball();
	}
	
	/**
	 * Returns a pooled zombie to its starting state. It reloads damage from the setting and
	 * restores full opacity on the body.
	 */
	public void reset(){
		super.reset();
		_damage = ((ZombieSetting) _setting).getDamage();
		
		_alphaDead = 1;
			
		_deadSprite.setVisible(false);
		_sprite.setRGBA(1, 1, 1, 1);
		
		// Clearing the direction to null makes the next setDirection call always apply its
		// animation, even if the new direction equals the old one.
		_currentDirection = null;
		
		_lastHitTime = 0;
		_isAttacking = false;
		
		_alphaDead = 1;
		
		_deadSprite.setVisible(false);
		_sprite.setRGBA(1, 1, 1, 1);
		
		setDynamicPath(false);
		setChangePathCount(0);
		
		// resetSnowball also turns the snowball attribute off and restores the default trigger,
		// bounce, crash and duration values, so callers must re-apply them after each reset.
		resetSnowball();
		
		_flyDead = false;
		_flyDeadSpeedX = 0.0f;
		_flyDeadSpeedY = 0.0f;
		_flyDeadBumpCount = 0;
		// Clears the spin left over from a fly-dead flight.
		_sprite.setRotateSelf(0);
	}
	
	@Override
	public AnimitedSprite2D getMainSprite() {
		return _sprite;
	}
	
	private ZombieListener _zombieListener;
	
	public void setListener(ZombieListener listener){
		_zombieListener = listener;
	}
	
	/**
	 * Each call wraps the path in a new PathWrapper. moveByPath then works only through this
	 * wrapper.
	 */
	public void setPath(Path path){
		_pathWrapper = new PathWrapper(path);
	}
	
	public PathWrapper getPathWrapper()
	{
		return _pathWrapper;
	}
	
	public void setDynamicPath(boolean hasDynamicPath)
	{
		_isHasDynamic = hasDynamicPath;
	}
	
	public boolean getDynamicPath()
	{
		return _isHasDynamic;
	}
	
	public void setChangePathCount(int count)
	{
		_changePathCount = count;
	}
	
	public int getChangePathCount()
	{
		return _changePathCount;
	}
	
	public Action getCurrentAction(){
		return _sprite.getCurrentAction();
	}
	
	public float getDamage(){
		return _damage;
	}
		
	/**
	 * The body is hidden by setting alpha to 0 rather than hiding it, which is why reset() and
	 * killedBySnowball restore it with setRGBA(1, 1, 1, 1).
	 */
	@Override
	public void dead(boolean isGuard) {
		super.dead(isGuard);
		
		Audios.zombieDead.play();
		
		if (_isBurning)
		{
			_deadSprite.setVisible(true);
			_deadSprite.setAction(ACTION_DEAD_1);
			_sprite.setRGBA(1, 1, 1, 0);
		}
		else
		{
			_deadSprite.setVisible(true);
			_deadSprite.setAction(ACTION_DEAD_1);
			_sprite.setRGBA(1, 1, 1, 0);
		}
		
		_angryAni.setVisible(false);
		_afraidAni.setVisible(false);
	}

	/**
	 * The angle is clamped to the range -20 to 25 before rotating the blood sprite. For example,
	 * 40 becomes 25 and -35 becomes -20.
	 */
	public void showBlood(float angle){
		super.showBlood(angle);
		
		if (angle > 25){
			angle = 25;
		}else if (angle < -20){
			angle = -20;
		}
		
		_bloodSprite.setRotateSelf(angle);
		_bloodSprite.setVisible(true);
		_alphaBlood = 1;
	}
	
	/**
	 * Alpha falls by 0.001 per call. Once it is at or below 0.991, roughly nine calls after a
	 * showBlood, the sprite is drawn fully transparent while _alphaBlood keeps counting down to
	 * zero.
	 */
	public void updateBlood(){
		super.updateBlood();
		
		if (_alphaBlood > 0)
		{
			_alphaBlood -= 0.001f;
			_bloodSprite.setRGBA(1, 1, 1, _alphaBlood);
			if (_alphaBlood <= 0.991)
			{
				_bloodSprite.setRGBA(1, 1, 1, 0);
			}
		}
	}
	
	/**
	 * The fade starts only once the dead animation shows its last frame. Alpha takes about five
	 * 0.001 steps from 1 down to 0.995, then falls by 0.2 per call: 0.795, 0.595, 0.395, 0.195,
	 * then below zero, which ends the loop.
	 */
	public void updateDeadAnimations(){
		super.updateDeadAnimations();
		
		if (_deadSprite.isLastFrame() && _alphaDead > 0)
		{
			if (_alphaDead <= 0.995f)
			{
				_alphaDead -= 0.2f;
				_deadSprite.setRGBA(1, 1, 1, _alphaDead);
			}
			else
			{
				_alphaDead -= 0.001f;
				_deadSprite.setRGBA(1, 1, 1, _alphaDead);
			}			
		}
	}
	
	
	/**
	 * Animation and facing change only when the direction actually changes. Left forces flip() and
	 * Right calls checkFlip().
	 */
	public void setDirection(AppearDirection direction){
		if (_currentDirection != direction){
			_currentDirection = direction;
			switch (_currentDirection){
			case Down:
				_sprite.setAction(ACTION_WALK_FRONT);
				break;
			case Left:
				_sprite.setAction(ACTION_WALK_LEFT);
				flip();
				break;
			case Right:
				_sprite.setAction(ACTION_WALK_RIGHT);
				checkFlip();
				break;
			}
		}
	}
	
	/**
	 * Setting _isAttacking stops moveByPath from moving the unit. The listener hears onStartAttack
	 * once per call, before any hit.
	 */
	public void attack(int col){
		_isAttacking = true;
		_attackType = getAttackType(col);
		setAttackAction();
		
		if (_zombieListener != null){
			_zombieListener.onStartAttack(_attackType);
		}
	}
	
	/**
	 * The listener is told onHit, and the castle sound plays, when the path's last node is in a
	 * column below 19. From column 19 up it is told onHitFriend instead.
	 */
	protected void hit(){
		_lastHitTime = System.currentTimeMillis();
		
		if (_zombieListener != null){
			if (_pathWrapper.getLastNode().col < 19)
			{
				_zombieListener.onHit(_attackType);
				Audios.new_soundCastleBeingAttack.play();
			}
			else
			{
				_zombieListener.onHitFriend(_attackType);
			}
		}
	}
	
	/**
	 * Fires hit() when more milliseconds than the setting's hit duration have passed since the
	 * last hit. For example, with a duration of 1000 it hits roughly once per second while
	 * attacking.
	 */
	protected void attacking(){
		long now = System.currentTimeMillis();
		if (now - _lastHitTime > ((ZombieSetting)_setting).getHitDuration() ){
			hit();
		}
	}
	
	/**
	 * Looks at the current animation, not _isAttacking, so disableAttack clears the flag only
	 * while an attack animation is playing.
	 */
	public boolean isAttackStatus()
	{
		return (_sprite.getCurrentAction() == ACTION_ATTACK_FRONT
				|| _sprite.getCurrentAction() == ACTION_ATTACK_RIGHT 
				|| _sprite.getCurrentAction() == ACTION_ATTACK_LEFT) ;
	}
	
	/**
	 * For example, if MapData.WALL_POINT_GRID has 5 entries, attack type 4 plays the left attack
	 * with a flip, type 0 plays the right attack, and types 1 to 3 play the front attack.
	 */
	protected void setAttackAction(){
		if (_attackType == 0){
			_sprite.setAction(ACTION_ATTACK_RIGHT);
			checkFlip();
		}else if  (_attackType == MapData.WALL_POINT_GRID.length - 1){
			_sprite.setAction(ACTION_ATTACK_LEFT);
			flip();
		}else{
			_sprite.setAction(ACTION_ATTACK_FRONT);
		}
	}
	
	public void update(){
		super.update();
		
		// A ball flies only after the launching hit, which brings the count above the trigger. In
		// that state the melt time is no longer checked, so a flying ball does not melt.
		if (isAlive()){
			// snowball
			if (_snowballState && _snowballAttackedCount > _snowballTriggerAttacked){
				updateSnowballPosition();
			}else{
				// A partly snowballed zombie that is neither launched nor already slower than
				// normal is slowed again each frame. The condition speed at least equal to normal
				// speed marks "not yet slowed".
				if (_snowballAttributeEnable && !_snowballState && _snowballAttackedCount > 0 && _snowballSpeedX == 0 && _speedNormal <= _speed){
					slow();
				}
				
				if (_snowballMeltTime > 0 && System.currentTimeMillis() >= _snowballMeltTime){
					snowballMelt(false);
				}
				
				if (!_snowballState){
					moveByPath();
					
					if (_isAttacking){
						attacking();
					}
				}
			}
		}else{
			updateFlyDeadPosition();
		}
	}
	
	public void freeSelf(){
		super.freeSelf();
		
		WXBattleController.notifyFreeZombie(this);
	}
	
	/**
	 * Fading starts after more than 10 calls, losing 0.2 alpha per call. Removal is signalled only
	 * once 3000 ms have passed since _deadTimerStart; while that is 0 it never is.
	 */
	protected boolean shouldGone(){
		_count++;
		if (_count > 10){
			_alpha -= 0.2f;
			getRoot().setRGBA(1, 1, 1, _alpha);
		}
		return _deadTimerStart > 0 && System.currentTimeMillis() - _deadTimerStart > 3000;
	}
	
	/**
	 * Collision data is refreshed after every position change so the hit shapes follow the sprite.
	 */
	public void moveBLTo(float left, float bottom) {
		getRoot().moveBLTo(left, bottom);
		updateCollisionData();
	}
	
	public void moveTo(float centerX, float centerY) {
		getRoot().moveTo(centerX, centerY);
		updateCollisionData();
	}
	
	/**
	 * Moves _speed units per call along the current direction. A null direction makes the switch
	 * throw, so a direction must be set before the first move. The first-node branch of moveByPath
	 * sets none.
	 */
	public void move(){
		switch (_currentDirection){
		case Down:
			getRoot().move(0, -_speed);
			break;
		case Left:
			getRoot().move(-_speed, 0);
			break;
		case Right:
			getRoot().move(_speed, 0);
			break;
		}
		updateCollisionData();
	}
	
	/**
	 * At the first node the unit only takes the next node as its target and keeps its current
	 * heading. At middle nodes, each arrival picks the next node and turns toward it. After
	 * passing the last node, the wrapper is marked over and an attack starts at that node's
	 * column. Freezing, attacking or having no path skips all of this.
	 */
	public void moveByPath(){	
		if (!_isFreezing){
			if (_pathWrapper != null && !_isAttacking){
				if (_pathWrapper.isFirstNode()){
					PathNode nextNode = _pathWrapper.getNextNode();
					_currentNextNode = nextNode;
					
				}else if (_pathWrapper.isLastNode()){
					if (isPassLastNode()){
						_pathWrapper.over();
						
						attack(_pathWrapper.getLastNode().col);
					}
				}else{
					if (isArrivedNextNode()){
						
						PathNode nextNode = _pathWrapper.getNextNode();
						
						setDirectionByNextNode(_currentNextNode, nextNode);
						_currentNextNode = nextNode;
					}
				}
				
				
				if (!_pathWrapper.isOver()){
					move();
				}
			}
		}
	}
	
	/**
	 * Only one-step moves give a direction: row plus one means Down, and column plus or minus one
	 * means Right or Left. Any other step, such as a row decrease or a jump, leaves the heading
	 * unchanged.
	 */
	public void setDirectionByNextNode(PathNode oldNode, PathNode newNode){
		 if (newNode.col == oldNode.col && newNode.row - oldNode.row == 1){
			setDirection(AppearDirection.Down);
		}
		
		 if (newNode.row == oldNode.row){
			if (newNode.col - oldNode.col == 1){
				setDirection(AppearDirection.Right);
			}
			
			if (newNode.col - oldNode.col == -1){
				setDirection(AppearDirection.Left);
			}
		}
	}
	
	/**
	 * Converts the target cell to a left or bottom edge and compares only the axis of travel. For
	 * example, col 10 and row 4 give left 280 and bottom (16 - 4) × 28 = 336. With no target it
	 * returns false.
	 */
	public boolean isArrivedNextNode(){
		if (_currentNextNode != null){
			float mileStoneLeft = (_currentNextNode.col ) * 28;
			float mileStoneBottom = (16 - _currentNextNode.row) * 28;
			
			switch (_currentDirection){
			case Down:
				return getRoot().bottom() <= mileStoneBottom;
			case Left:
				return getRoot().left() <= mileStoneLeft;
				
			case Right:
				return getRoot().left() >= mileStoneLeft;
			}
		}
		return false;
	}
	
	/**
	 * Same edge test as isArrivedNextNode, but against the wrapper's last node.
	 */
	public boolean isPassLastNode(){
		boolean isArrived = false;
		PathNode lastNode = _pathWrapper.getLastNode();
		
		float mileStoneLeft = (lastNode.col ) * 28;
		float mileStoneBottom = ( 16 - lastNode.row) * 28;
		
		switch (_currentDirection){
		case Down:
			isArrived = getRoot().bottom() <= mileStoneBottom;
				break;
		case Left:
			isArrived = getRoot().left() <= mileStoneLeft;
			break;
			
		case Right:
			isArrived = getRoot().left() >= mileStoneLeft;
			break;
		}
			
		return isArrived;
	}
	
	/**
	 * Callbacks raised by attack() and hit(), each passing the attack type.
	 */
	public interface ZombieListener{
		public void onHit(int attackType);
		public void onStartAttack(int attackType);
		public void onHitFriend(int attackType);
	}
	
	public void gasEnhance(){
		// The flag is read before the base call sets it, so damage is scaled once per
		// enhancement. Enhancing and disenhancing scale damage by 1.3 and divide it back.
		if (!_isGasEnhanced)
		{
			_damage *= 1.3f;
			_damageNormal *= 1.3f;
		}
		
		super.gasEnhance();
	}
	
	public void gasDisenhance(){
		if (_isGasEnhanced)
		{
			_damage /= 1.3f;
			_damageNormal /= 1.3f;
		}
		
		super.gasDisenhance();
	}
	
	/**
	 * Besides the base freeze, this drops an ongoing attack and pauses the frames. A unit frozen
	 * with no life left also has its body hidden.
	 */
	@Override
	public void freeze(long time) {
		super.freeze(time);
		
		disableAttack();
		
		_sprite.pauseFrameAnimation();
		
		if (_life <= 0)
		{
			_sprite.setRGBA(1, 1, 1, 0);
		}
	}
	
	@Override
	public void unFreeze() {
		super.unFreeze();
		
		disableAttack();
		
		_sprite.resumeFrameAnimation();
	}
	
	public void disableAttack()
	{
		if (isAttackStatus())
		{
			_isAttacking = false;
		}
	}
	
	@Override
	public void stiff() {
		super.stiff();
		
		_sprite.pauseFrameAnimation();
	}
	
	@Override
	public void unStiff() {
		super.unStiff();
		
		disableAttack();
		_sprite.resumeFrameAnimation();
	}
	
	
	/**
	 * _damageNormal is captured here before any rage, despair or gas changes.
	 */
	protected void setBaseData(ZombieSetting ss) {
		super.setBaseData(ss);
		
		_damage = ss.getDamage();
		_damageNormal = _damage;
		
		// Stage levels from 126 upward fall past all three checks and keep a multiplier of 1.
		if (ss.getType().isSpecial()) {
			int times = 1;
			
			// One multiplier per 42-level area: levels 0 to 41 keep 1, 42 to 83 get 8 and 84 to
			// 125 get 22.
			if (WXBattleController.getStageLevel() / 42 == 0)
			{
				times = 1;
			}
			else if (WXBattleController.getStageLevel() / 42 == 1)
			{
				times = 8;
			}
			else if (WXBattleController.getStageLevel() / 42 == 2)
			{
				times = 22;
			}
			
			_maxLife *= times;
			_life *= times;
		}
				
		_zombieType = ss.getType();
	}
	
	/**
	 * Mutation needs stage level 30 or more. Rage wins with rageRate percent; otherwise a second
	 * roll gives despair with despairRate percent. With rates 20 and 10, rage happens 20% of the
	 * time and despair 80% × 10% = 8%. Rage turns damage 10 into 35, doubles speed and halves
	 * life. Despair also gives 35 damage, halves speed and turns life 40 into 140.
	 */
	protected void mutate(int rageRate, int despairRate)
	{
		_angryAni.setVisible(false);
		_afraidAni.setVisible(false);
		
		if (WXBattleController.getStageLevel() >= 30)
        {
			int seed = MathUtil.getRandom(100);
			
			if (seed < rageRate)
			{
				_damage *= 3;
				_damage += 5;
				_speed *= 2;
				_speedNormal = _speed;
				_life *= 0.5f;
				_isRage = true;
				
				setRageColor();
				
				_angryAni.setVisible(true);
			}
			else 
			{
				 seed = MathUtil.getRandom(100);
				 
				 if (seed < despairRate)
				 {
					_damage *= 3;
					_damage += 5;
					_speed *= 0.5f;
					_life *= 3f;
					_life += 20;
					_isDespair = true;
					
					setDespairColor();
					
					_afraidAni.setVisible(true);
				 }
			}
        }
	}
	
	protected void setStiffColor()
	{
		_sprite.setRGBA(0.8f, 0, 0, 1.0f); 
	}

	protected void setFreezeColor()
	{
		_sprite.setRGBA(0.36f, 0.77f, 0.83f, 1.0f);
	}
	
	protected void setRageColor()
	{
		_sprite.setRGBA(0.6f, 0, 0, 1.0f);
	}

	protected void setDespairColor()
	{
		_sprite.setRGBA(0.12f, 0.77f, 0.83f, 1.0f);
	}
	
	/**
	 * Non-special zombies take triple damage from light and heavy machine guns. A null zombie type
	 * or an unknown gun keeps the rate at 1.
	 */
	public void hurtByBullet(HeroBullet bullet){
		float rate = 1.0f;	
		GunType gt = bullet.getGunType();
		WXGunSetting gs = WXGameData.weaponSetting.getGun(gt);
		
		if (_zombieType != null && !_zombieType.isSpecial() 
				&& gs != null 
				&& (gs.getCatagory() == GunCatagory.CATEGORY_LIGHT_MACHINE_GUN || gs.getCatagory() == GunCatagory.CATEGORY_HEAVY_MACHINE_GUN))
		{
			rate = 3.0f;
		}
		
		hurtByBullet(bullet, rate);
	}
	
	/**
	 * A penetrating sniper bullet removes the slow through shockUnslow. The snowball counter is
	 * advanced before damage is applied, and an enabled snowball attribute forces the rate back to
	 * 1, which cancels the machine-gun tripling.
	 */
	public void hurtByBullet(HeroBullet bullet, float rate) {
		GunType gt = bullet.getGunType();
		WXGunSetting gs = WXGameData.weaponSetting.getGun(gt);
		if (gs != null && gs.getCatagory() == GunCatagory.CATEGORY_SNIFER && bullet.isPenetrating())
		{
			shockUnslow();
		}
		
		updateSnowballAttacked();
		
		super.hurtByBullet(bullet, _snowballAttributeEnable ? 1.0f : rate);
	}
	
	private AnimitedSprite2D _sprite;
	private AnimitedSprite2D _angryAni;
	private AnimitedSprite2D _afraidAni;
	
	// ---------------------for snowball---------------------
	public void setSnowballAttributeEnable(boolean enable){
		_snowballAttributeEnable = enable;
	}
		
	/**
	 * Every snowball sprite is a hidden child offset 4 units up. The shadow sits 36 below center
	 * and is moved to the bottom of the child order so it draws under the body. The spark is
	 * created with createOnceAnimited, while the other snowball sprites use createSimpleAnimited.
	 */
	protected void initSnowball(){
		_snowballSprite = Utils.createSimpleAnimited(0, 0, "wx_snowball_stand");
		getRoot().addChild(_snowballSprite);
		_snowballSprite.move(0,  4);
		_snowballSprite.setFrameFrequent(2);
		_snowballSprite.setVisible(false);
		
		_snowballStep1Sprite = Utils.createSimpleAnimited(1, 1, "wx_snowball_unfreeze");
		getRoot().addChild(_snowballStep1Sprite);
		_snowballStep1Sprite.move(0,  4);
		_snowballStep1Sprite.setFrameFrequent(2);
		_snowballStep1Sprite.setVisible(false);
		
		_snowballStep2Sprite = Utils.createSimpleAnimited(0, 0, "wx_snowball_unfreeze");
		getRoot().addChild(_snowballStep2Sprite);
		_snowballStep2Sprite.move(0,  4);
		_snowballStep2Sprite.setFrameFrequent(2);
		_snowballStep2Sprite.setVisible(false);
		
		_snowballFlySprite = Utils.createSimpleAnimited(0, 2, "wx_snowball_run");
		getRoot().addChild(_snowballFlySprite);
		_snowballFlySprite.move(0, 4);
		_snowballFlySprite.setFrameFrequent(2);
		_snowballFlySprite.setVisible(false);
		
		_snowballShadowSprite = Utils.createSimpleAnimited(0, 0, "wx_snowball_shadow");
		getRoot().addChild(_snowballShadowSprite);
		_snowballShadowSprite.move(0, -36);
		_snowballShadowSprite.setFrameFrequent(2);
		_snowballShadowSprite.setVisible(false);
		_snowballShadowSprite.moveBottom();
		
		_snowballSparkSprite = Utils.createOnceAnimited(0, 7, "wx_snowball_spark");
		getRoot().addChild(_snowballSparkSprite);
		_snowballSparkSprite.move(0, 4);	
		_snowballSparkSprite.setFrameFrequent(2);
		_snowballSparkSprite.setVisible(false);
	}
	
	/**
	 * The spark sprite is not scaled.
	 */
	protected void setSnowballScale(float scale){
		_snowballSprite.setScaleSelf(scale);
		_snowballStep1Sprite.setScaleSelf(scale);
		_snowballStep2Sprite.setScaleSelf(scale);
		_snowballFlySprite.setScaleSelf(scale);
		_snowballShadowSprite.setScaleSelf(scale);
	}
	
	private void resetSnowball(){
		_snowballAttributeEnable = false;
		_snowballState = false;
		_snowballAttackedCount = 0;
		_snowballSpeedY = 0.0f;
		_snowballSpeedX = 0.0f;
		_snowballBumpCount = 0;
		_snowballCrashCount = 0;
		_snowballTriggerAttacked = 3;
		_snowballBumpCeiling = 3;
		_snowballCrashDamage = 50;
		_snowballContinueTime = 3000;
		_snowballMeltTime = 0;
	
		_snowballSprite.setVisible(false);
		_snowballFlySprite.setVisible(false);
		_snowballStep1Sprite.setVisible(false);
		_snowballStep2Sprite.setVisible(false);
		_snowballSparkSprite.setVisible(false);
		_snowballShadowSprite.setVisible(false);
	}
	
	/**
	 * Shows the full ball and its shadow and starts a melt timer of _snowballContinueTime ms. It
	 * also hides the blood bar and both mood icons.
	 */
	private void snowball(){
		_snowballSprite.setVisible(true);
		_snowballFlySprite.setVisible(false);
		_snowballStep1Sprite.setVisible(false);
		_snowballStep2Sprite.setVisible(false);
		_snowballShadowSprite.setVisible(true);
		_snowballState = true;
		
		// reset melt time
		_snowballMeltTime = System.currentTimeMillis() + _snowballContinueTime; 
		
		_bloodBar.hide();
		
		_angryAni.setVisible(false);
		_afraidAni.setVisible(false);
	}
	
	/**
	 * realMelt clears everything at once. A timed melt steps down one stage, chosen by which
	 * sprite is visible: full ball to stage two with the count set to trigger minus 1, stage two
	 * to stage one with a count of 1, and stage one to fully melted. With the defaults, a full
	 * ball untouched for 3000 ms becomes stage two, then stage one, then melts away.
	 */
	private void snowballMelt(boolean realMelt){
		_snowballState = false;
		_snowballMeltTime = 0;
		
		if (realMelt){
			_snowballAttackedCount = 0;
			_snowballSprite.setVisible(false);
			_snowballFlySprite.setVisible(false);
			_snowballStep1Sprite.setVisible(false);
			_snowballStep2Sprite.setVisible(false);
			_snowballShadowSprite.setVisible(false);
		}else{
			if (_snowballSprite.isVisible()){
				_snowballAttackedCount = _snowballTriggerAttacked - 1;
				halfSnowball2();
			}else if (_snowballStep2Sprite.isVisible()){
				_snowballAttackedCount = 1;
				halfSnowball();
			}else if (_snowballStep1Sprite.isVisible()){
				snowballMelt(true);
			}
		}
	}
	
	/**
	 * While flying, only the fly sprite shows; there is no shadow.
	 */
	private void flySnowball(){
		_snowballSprite.setVisible(false);
		_snowballFlySprite.setVisible(true);
		_snowballStep1Sprite.setVisible(false);
		_snowballStep2Sprite.setVisible(false);
		_snowballShadowSprite.setVisible(false);
	}
	
	/**
	 * Unlike stage two, stage one also slows the unit.
	 */
	private void halfSnowball(){
		_snowballSprite.setVisible(false);
		_snowballFlySprite.setVisible(false);
		_snowballStep1Sprite.setVisible(true);
		_snowballStep2Sprite.setVisible(false);
		_snowballShadowSprite.setVisible(true);
		slow();
		
		// reset melt time
		_snowballMeltTime = System.currentTimeMillis() + _snowballContinueTime; 
	}
	
	private void halfSnowball2(){
		_snowballSprite.setVisible(false);
		_snowballFlySprite.setVisible(false);
		_snowballStep1Sprite.setVisible(false);
		_snowballStep2Sprite.setVisible(true);
		_snowballShadowSprite.setVisible(true);
		
		// reset melt time
		_snowballMeltTime = System.currentTimeMillis() + _snowballContinueTime; 
	}
	
	protected void updateSnowballAttacked(){
		if (_snowballAttributeEnable){
			_snowballAttackedCount++;
			checkSnowballMutate();
		}
	}
	
	/**
	 * The branches are checked in order. Reaching the trigger makes the full ball, counts between
	 * 1 and trigger minus 1 pick stage one or two, and exactly trigger plus 1 launches the ball.
	 * Launching removes the base collision and registers a circle on layer 13 with a radius of
	 * 0.45 × the ball's width. Later hits match no branch.
	 */
	private void checkSnowballMutate(){
		if (_snowballAttributeEnable && _snowballAttackedCount >= _snowballTriggerAttacked && !_snowballState){
			snowball();
		}else if (_snowballAttributeEnable && !_snowballState && _snowballAttackedCount > 0){
			if (_snowballAttackedCount > 1){
				halfSnowball2();
			}else{
				halfSnowball();
			}
		}else if (_snowballState && _snowballAttackedCount == _snowballTriggerAttacked + 1){
			calcSnowballSpeed();
			super.disableCollision();
			_snowballCollision = new CircleCollision(getCenterX(), getCenterY(), _snowballSprite.width() * 9.0f / 20.0f);
			_snowballCollision.setAttached(this);
			_snowballCollision.setLayer(13);
			
			WXCollisionManager.getInstance().addCollision(_snowballCollision);
			flySnowball();
		}
	}
	
	@Override
	public void disableCollision() {
		super.disableCollision();
		
		if (_snowballCollision != null){
			WXCollisionManager.getInstance().removeCollision(_snowballCollision);
			_snowballCollision = null;
		}
	}
	
	@Override
	public void updateCollisionData() {
		super.updateCollisionData();
		
		if ( _snowballCollision != null){	
			_snowballCollision.setPosition(getCenterX(), getCenterY());
		}
	}
	
	/**
	 * Besides clearing the base status, this melts any snowball stage at once.
	 */
	public void clearStatus(){
		super.clearStatus();
		snowballMelt(true);
	}		
	
	/**
	 * The ball gets speed 30 along the line from the point (427, 30) to the zombie. For example, a
	 * zombie at (727, 330) gives dx = dy = 300, an angle of 45°, and about 21.2 units per frame on
	 * each axis, heading away from that point.
	 */
	private void calcSnowballSpeed(){
		float heroX = 854.0f / 2;
		float heroY = 30.0f;
		float ballSpeed = 30.0f;
		
		float dx = getCenterX() - heroX;
		float dy = getCenterY() - heroY;
		
		double angle = Math.atan(dx / dy);
		
		_snowballSpeedX = (float)Math.sin(angle) * ballSpeed;
		_snowballSpeedY = (float)Math.cos(angle) * ballSpeed;
	}
	
	/**
	 * The ball bounces inside x 0 to 854 and y 40 to 470, flipping one axis per frame at most.
	 * Every bounce is counted and slows the ball.
	 */
	private void updateSnowballPosition(){
		if (_snowballState){
			if (_snowballSpeedX != 0 || _snowballSpeedY != 0){			
				// check border
				if (getCenterX() < 0 || getCenterX() > 854){
					_snowballSpeedX = -_snowballSpeedX;
					_snowballBumpCount++;
					decreaseSnowballSpeed();
				}
				else if (getCenterY() > 470 || getCenterY() < 40){
					_snowballSpeedY = -_snowballSpeedY;
					_snowballBumpCount++;
					decreaseSnowballSpeed();
				}
				move(_snowballSpeedX, _snowballSpeedY);
				
				checkSnowballDisappear();
			}
		}
	}
	
	/**
	 * The ball is destroyed once bounces exceed the ceiling (the fourth bounce with the default of
	 * 3) or crashes exceed 4. It then calls dead(false) and shows the spark.
	 */
	private void checkSnowballDisappear(){
		if (_snowballBumpCount > _snowballBumpCeiling || _snowballCrashCount > 4){
			Zombie.this.dead(false);
			_snowballSparkSprite.setVisible(true);
		}
	}
	
	private void decreaseSnowballSpeed(){
		// slow down by one per axis, not below a magnitude of 3
		if (_snowballSpeedY > 3){
			_snowballSpeedY -= 1;
		}else if (_snowballSpeedY < -3){
			_snowballSpeedY += 1;
		}
		
		if (_snowballSpeedX > 3){
			_snowballSpeedX -= 1;
		}else if (_snowballSpeedX < -3){
			_snowballSpeedX += 1;
		}
	}
	
	/**
	 * Any obstacle reverses only the vertical speed. The ball is moved one step right away, then
	 * the crash is counted.
	 */
	public void onCrashMapObstacle(){
		if (_snowballState){
			if (_snowballSpeedX != 0 || _snowballSpeedY != 0){	
				_snowballSpeedY = -_snowballSpeedY;
				decreaseSnowballSpeed();
				move(_snowballSpeedX, _snowballSpeedY);
				
				_snowballCrashCount++;
				checkSnowballDisappear();
			}
		}
	}
	
	/**
	 * The victim inherits the ball's velocity. It gets a random horizontal kick of 8 to 24 either
	 * way, and its vertical speed grows by 4 to 9 in its current direction, with zero counted as
	 * upward. The body is shown and the corpse sprite hidden for the flight.
	 */
	public void killedBySnowball(Zombie snowballZombie){
		_flyDead = true;
		_flyDeadSpeedX = snowballZombie._snowballSpeedX;
		_flyDeadSpeedY = snowballZombie._snowballSpeedY;
		_flyDeadBumpCount = 0;	
		_deadSprite.setVisible(false);
		_sprite.setRGBA(1, 1, 1, 1);
		
		if (Math.random() < 0.5){
			_flyDeadSpeedX += (Math.random() * 16 + 8);
			
			if (_flyDeadSpeedY >= 0){
				_flyDeadSpeedY += (Math.random() * 5 + 4);
			}else{
				_flyDeadSpeedY -= (Math.random() * 5 + 4);
			}
		}else{
			_flyDeadSpeedX -= (Math.random() * 16 + 8);
			
			if (_flyDeadSpeedY >= 0){
				_flyDeadSpeedY += (Math.random() * 5 + 4);
			}else{
				_flyDeadSpeedY -= (Math.random() * 5 + 4);
			}
		}
	}
	
	/**
	 * Runs only from the dead branch of update(). The body spins 30° per frame and bounces off the
	 * same borders as the ball, without slowing. After the second bounce it is swapped for the
	 * dead animation and the flight ends.
	 */
	private void updateFlyDeadPosition(){
		if (_flyDead){
			if (_flyDeadSpeedX != 0 || _flyDeadSpeedY != 0){			
				// check border
				if (getCenterX() < 0 || getCenterX() > 854){
					_flyDeadSpeedX = -_flyDeadSpeedX;
					_flyDeadBumpCount++;
				}
				else if (getCenterY() > 470 || getCenterY() < 40){
					_flyDeadSpeedY = -_flyDeadSpeedY;
					_flyDeadBumpCount++;
				}
				move(_flyDeadSpeedX, _flyDeadSpeedY);
				
				_sprite.setRotateSelf(30 + _sprite.getRotateAngle());
				
				if (_flyDeadBumpCount > 1){
					_sprite.setRGBA(1, 1, 1, 0);
					_sprite.setRotateSelf(0);
					
					_deadSprite.setVisible(true);
					_deadSprite.setAction(ACTION_DEAD_1);
					_flyDead = false;
				}
			}
		}
	}
	
	/**
	 * These tuning values are reset to their defaults by reset(), so set them after each reset.
	 */
	public void setSnowballTriggerAttacked(int count){
		_snowballTriggerAttacked = count;
	}
	
	public void setSnowballBumpCeiling(int number){
		_snowballBumpCeiling = number;
	}
	
	public void setSnowballCrashDamage(int damage){
		_snowballCrashDamage = damage;
	}
	
	public int getSnowballCarshDamage(){
		return _snowballCrashDamage;
	}
	
	public void setSnowballContinueTime(int time){
		_snowballContinueTime = time;
	}
	
	/**
	 * Reads the type from the setting, unlike getZombie(), which returns the field that setZombie
	 * can overwrite.
	 */
	public ZombieType getType()
	{
		return ((ZombieSetting)_setting).getType();
	}
}
