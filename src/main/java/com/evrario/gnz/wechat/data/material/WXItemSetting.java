/*
 * Abstract item description that callers query for ID, name, icon, star, and whether the item is a
 * gun or a material.
 */
package com.evrario.gnz.wechat.data.material;

public abstract class WXItemSetting
{
	public abstract int getID();
	public abstract String getName();
	public abstract String getIconName();
	public abstract boolean isGun();
	public abstract boolean isMaterial();
	public abstract int getStar();
}
