/*
 * Stores an int as (value + random offset from 0 to 9999) XOR a fixed key, and reverses both steps
 * on read. For example, 5 with offset 100 is stored as 105 ^ key, and each set or add draws a new
 * offset.
 */
package com.evrario.gnz.util;

public class SecretInteger
{
    private static int _encryptKey = 1336317387;

    private int _randFactor = 1;

    private int _cipherValue = 0;

    public SecretInteger(int value)
    {
        setValue(value);
    }

    public int getValue()
    {
        return (_cipherValue ^ _encryptKey) - _randFactor;
    }

    public int setValue(int value)
    {
        _randFactor = (int)(10000 * Math.random()); 
        _cipherValue = (_randFactor+value) ^ _encryptKey;

        return getValue();
    }
    
    public int add(int v)
    {
        return setValue(getValue() + v);
    }

}
