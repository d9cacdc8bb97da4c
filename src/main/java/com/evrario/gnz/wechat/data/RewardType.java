/*
 * Lists three reward kinds: gold, diamonds and life.
 */
package com.evrario.gnz.wechat.data;

public enum RewardType
{
	Gold,
	Diamond,
	Life
}
