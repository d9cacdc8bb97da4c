/*
 * Holds a float as the value plus a random whole offset from 0 to 9999, so the stored field
 * differs from the value; every set or add draws a new offset.
 */
package com.evrario.gnz.util;

public class SecretFloat
{
    private static int _encryptKey = 1336330714;

    private float _randFactor = 1;

    private float _cipherValue = 0;

    public SecretFloat(int value)
    {
        setValue(value);
    }

    public float getValue()
    {
        return _cipherValue - _randFactor;
    }

    public float setValue(float value)
    {
        _randFactor = (int)(10000 * Math.random()); 
        _cipherValue = _randFactor + value;

        return getValue();
    }
    
    public float add(float v)
    {
        return setValue(getValue() + v);
    }

}
