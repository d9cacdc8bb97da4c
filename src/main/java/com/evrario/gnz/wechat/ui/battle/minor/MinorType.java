/*
 * Names the four minor modes with ids 1, 2, 4 and 8. valueOf(int) finds a mode by id and returns
 * null for any other id, such as 3. indexOf uses declaration order, so indexOf(2) is Snowball.
 */
package com.evrario.gnz.wechat.ui.battle.minor;

public enum MinorType {
	GoldBox(1),
	Night(2),
	Snowball(4),
	Ladder(8);
	
	private int _id = 0;    
	
	private MinorType(int id)    
	{    
	    this._id = id;    
	}    
	    
	private int getId()    
	{    
	    return _id;    
	}    
	    
	//依据value的id来定位到枚举类型上    
	public static MinorType valueOf(int id)    
	{    
		// Linear scan over all constants; the first one whose id matches is returned.
		MinorType[] arr = values();    
	    for(int i = 0; i < arr.length; i++)    
	    {    
	        if(arr[i].getId() == id)    
	        {    
	            return arr[i];    
	        }    
	    }    
	        
	    return null;    
	}    
	
	
	public static MinorType indexOf(int index)    
	{    
		MinorType[] arr = values();    
	        
	    // An index outside 0 to 3 throws ArrayIndexOutOfBoundsException instead of returning null.
	    return arr[index];    
	}	
	    
	public int value()    
	{    
	    return getId();    
	}    
	
}
