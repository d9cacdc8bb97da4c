/*
 * A single shop tile: a 170x220 background with a price bar (cost icon and cost number), a goods
 * icon, a reward number and a hidden on-sale flag. The constructor picks the Diamond layout or the
 * shared layout by reward type. The order matters: the price bar is built inside initialItem, so
 * setCostImage, which retextures its cost icon, must come after it. Diamond tiles also get an
 * extra text line and a badge sprite; other tiles get an amountX sprite instead. The list fills in
 * values later through setCost, setReward, setImage, setSend and setTuijian.
 */
package com.evrario.gnz.wechat.ui.bank;

import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.data.RewardType;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXFontCache;

public class WXBankItem extends Sprite2D
{
    private Sprite2D _costIcon;
    private TextSprite _costValue;
    private TextSprite _goodsAmount;
    private Sprite2D _goodsIcon;
    private Sprite2D _onSaleIcon;
    private NativeTextSprite _otherAmount;
    private boolean _isOnsale = false;
    private Sprite2D amountX;
    private Sprite2D _priceBar;
    private Sprite2D _tuijian;

    public WXBankItem(RewardType rewardType)
    {
        super(WXResourcesManager.get("wx_bank_item_bg"));
        setSuperBack(rewardType);
        // The size is set before initialItem, so the Diamond badge placement reads a width of 170
        // and a height of 220.
        setSize(170, 220);
        initialItem(rewardType);
        setCostImage(rewardType);

    }

    public void setSuperBack(RewardType rewardType)
    {
        if (rewardType == RewardType.Diamond)
        {
            setTextureRegion(WXResourcesManager.get("wx_bank_item_bg_diamond"));
        }
        else
        {
            RewardType _rewardType = RewardType.Gold;
        }
    }

    public void initialItem(RewardType rewardType)
    {
        if (rewardType == RewardType.Diamond)
        {
            this.initialDiamond();
        }
        else
        {
            this.initial();
        }
    }

    public void setCost(int cost)
    {
        _costValue.setText(cost + "");
    }

    public void setReward(int reward)
    {
        _goodsAmount.setText(reward + "");
    }

    /**
     * The Diamond layout lifts the goods icon to y 20 and puts the extra text below the reward
     * number; only this layout creates _otherAmount and _tuijian.
     */
    private void initialDiamond()
    {
        createPriceBar();
        if (amountX != null)
        {
            amountX.setVisible(false);
        }

        _goodsIcon = new Sprite2D(WXResourcesManager.get("wx_common_diamon"));
        addChild(_goodsIcon);
        _goodsIcon.move(0, 20);

        _onSaleIcon = new Sprite2D(WXResourcesManager.get("wx_onsale_flag"));
        this.addChild(_onSaleIcon);
        _onSaleIcon.move(50, 100);
        _onSaleIcon.setVisible(false);

        _goodsAmount = Utils.createWXDiamondNumSprite();
        addChild(_goodsAmount);
        _goodsAmount.setScaleSelf(1.1f);
        _goodsAmount.move(-7, -50.8f);

        _otherAmount = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        addChild(_otherAmount);

        _otherAmount.setAlign(NativeTextSprite.Align.Middle);
        _otherAmount.move(0, -90.8f);

     
        _tuijian= new Sprite2D(WXResourcesManager.get("wx_bank_diamond_tuijian"));
          addChild(_tuijian);
          _tuijian.setScaleSelf(1.2f);
          
          
          // Puts the badge in the top-right corner, 5 units in from both edges: x = 170/2 -
          // badgeWidth/2 - 5, y = 220/2 - badgeHeight/2 - 5.
          _tuijian.move(width()/2-_tuijian.width()/2-5,height()/2-_tuijian.height()/2-5);
      
    }

    /**
     * In the non-Diamond layout, an amountX sprite sits left of the reward number and the goods
     * icon stays centred.
     */
    private void initial()
    {
        createPriceBar();
        amountX = new Sprite2D(WXResourcesManager.get("wx_bank_x"));
        this.addChild(amountX);
        amountX.move(-30, -80);

        _goodsIcon = new Sprite2D(WXResourcesManager.get("wx_common_diamon"));
        addChild(_goodsIcon);
        _goodsIcon.move(0, 0);

        _onSaleIcon = new Sprite2D(WXResourcesManager.get("wx_onsale_flag"));
        this.addChild(_onSaleIcon);
        _onSaleIcon.move(50, 100);
        _onSaleIcon.setVisible(false);

        _goodsAmount = Utils.createWXDiamondNumSprite();
        addChild(_goodsAmount);
        _goodsAmount.setScaleSelf(1.1f);
        _goodsAmount.move(-15, -81.3f);
    }

    public Sprite2D getPriceBar()
    {
        return _priceBar;
    }

    /**
     * The cost icon and number are children of the price bar, so they follow its 0.9 scale and its
     * offset of -140 below the tile.
     */
    private void createPriceBar()
    {
        _priceBar = new Sprite2D(WXResourcesManager.get("wx_bank_price_bottom"));
        addChild(_priceBar);
        _priceBar.scaleSelf(0.9f);
        _priceBar.move(0, -140);

        _costIcon = new Sprite2D(WXResourcesManager.get("wx_common_diamon"));
        _priceBar.addChild(_costIcon);
        _costIcon.move(-45, 6);

        _costValue = Utils.createWXGoldNumSprite();
        _costValue.setAlign(1);
        _priceBar.addChild(_costValue);
        _costValue.move(-15, 5);
    }

    public void setOnsale(boolean isOnsale)
    {
        _isOnsale = isOnsale;
        _onSaleIcon.setVisible(isOnsale);
    }
   
    /**
     * Only Diamond uses the wx_bank_money_icon texture; Gold, Life and any other type share
     * wx_diamond_0.
     */
    private void setCostImage(RewardType rewardType)
    {
    	String imageName;
    	switch (rewardType)
		{
		case Gold:
			imageName = "wx_diamond_0";
			break;
		case Diamond:
			imageName = "wx_bank_money_icon";
			break;
		case Life:
			imageName = "wx_diamond_0";
			break;
			default:
			imageName = "wx_diamond_0";
				break;
		}
    	
    	_costIcon.setTextureRegion(WXResourcesManager.get(imageName));
    }

    public void setImage(String imageName)
    {
        _goodsIcon.setTextureRegion(WXResourcesManager.get(imageName));
    }
    /**
     * Null-checked because only Diamond tiles have the extra text line.
     */
    public void setSend(String getsend)
    {
    	if (_otherAmount!=null)
		 _otherAmount.setText(getsend);
    }
    /**
     * Shows or hides the badge. When it is shown, costs 6, 15, 30, 50 and 100 pick charge1 to
     * charge5, so a cost of 30 gets wx_bank_diamond_charge3; any other cost keeps the current
     * texture. Does nothing on non-Diamond tiles.
     */
    public void setTuijian(boolean getsend,int getCost)
    {
     if (_tuijian!=null)
    	 _tuijian.setVisible(getsend);
       if (getsend && _tuijian != null)
       switch (getCost) {
		case 6:
			_tuijian.setTextureRegion(WXResourcesManager.get("wx_bank_diamond_charge1"));
			break;
		case 15:
			_tuijian.setTextureRegion(WXResourcesManager.get("wx_bank_diamond_charge2"));
			break;
		case 30:
			_tuijian.setTextureRegion(WXResourcesManager.get("wx_bank_diamond_charge3"));
			break;
		case 50:
			_tuijian.setTextureRegion(WXResourcesManager.get("wx_bank_diamond_charge4"));
			break;
		case 100:
			_tuijian.setTextureRegion(WXResourcesManager.get("wx_bank_diamond_charge5"));
			break;
		
		default:
			break;
		}
      
    }
}
