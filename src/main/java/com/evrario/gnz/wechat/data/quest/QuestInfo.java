/*
 * Mutable pair of a quest ID and its current progress.
 */
package com.evrario.gnz.wechat.data.quest;

public class QuestInfo 
{
	public int id, progress;
	public QuestInfo(int id, int prog)
	{
		this.id = id;
		this.progress = prog;
	}
}
