/*
 * Immutable description of one material, built from one row of the material table. It answers the
 * common item queries as a material that is never a gun.
 */
package com.evrario.gnz.wechat.data.material;

public class WXMaterialSetting extends WXItemSetting
{
	public final int id;
	public final String name;
	public final int materialType;
	public final int starLevel;
	public final int materialExp;
	public final int sellPrice;
	public final String description;
	public final String iconName;
	public final int packLimit;
	public final String sourceDesc, sourceDesc2;
	public final String purposeDesc;
	public final String grayIconName;
	
	/**
	 * Stores each argument unchanged; WXMaterialSettingManager passes them in the order it reads
	 * them from a JSON row.
	 */
	public WXMaterialSetting(int id, String name, int materialType,
			int starLevel, int materialExp, int sellPrice, String description,
			String iconName, int packLimit, String sourceDesc,
			String sourceDesc2, String purposeDesc, String grayIconName)
	{
		super();
		this.id = id;
		this.name = name;
		this.materialType = materialType;
		this.starLevel = starLevel;
		this.materialExp = materialExp;
		this.sellPrice = sellPrice;
		this.description = description;
		this.iconName = iconName;
		this.packLimit = packLimit;
		this.sourceDesc = sourceDesc;
		this.sourceDesc2 = sourceDesc2;
		this.purposeDesc = purposeDesc;
		this.grayIconName = grayIconName;
	}
	@Override
	public int getID()
	{
		return id;
	}
	@Override
	public String getName()
	{
		return name;
	}
	@Override
	public String getIconName()
	{
		return iconName;
	}
	/**
	 * These are fixed answers: a material is never a gun and always a material, so callers can
	 * branch on them without a type check.
	 */
	@Override
	public boolean isGun()
	{
		return false;
	}
	@Override
	public boolean isMaterial()
	{
		return true;
	}
	/**
	 * The star value is the quality level read from the m_ItemQuality key.
	 */
	@Override
	public int getStar()
	{
		return starLevel;
	}
	/**
	 * The gray icon is exposed only here and not through WXItemSetting, so callers need the
	 * concrete type to reach it.
	 */
	public String getGrayIconName()
	{
		return grayIconName;
	}
}
