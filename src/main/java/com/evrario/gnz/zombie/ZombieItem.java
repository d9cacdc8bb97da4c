/*
 * Plain holder for a zombie entry's detail image name, animation names, hp, power and unlock flag.
 * `set` fills only the name fields and the flag, leaving hp and power unchanged.
 */
package com.evrario.gnz.zombie;

public class ZombieItem
{
	public String detailImageName;

	public String[] animationsName;

	public int hp;
	
	public int power;

	public boolean unlock = true;

	public void set(String detailImageName, String[] animationsName,
			boolean unlock)
	{
		this.detailImageName = detailImageName;
		this.animationsName = animationsName;
		this.unlock = unlock;
	}
}
