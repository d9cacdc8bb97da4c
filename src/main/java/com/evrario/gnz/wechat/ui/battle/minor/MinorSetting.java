/*
 * Stores per-mode minor settings as growable lists: difficulty, start level, challenge time, and
 * three gold-baby tiers, each with its own blood, gold and rate list. Each add method appends one
 * value to one list. Each getter returns that same list object, not a copy. Nothing here keeps the
 * lists the same length, so position i in one list lines up with position i in another only if the
 * loader calls the adds in matching order.
 */
package com.evrario.gnz.wechat.ui.battle.minor;

import java.util.ArrayList;

public class MinorSetting {

	/**
	 * These lists are only ever appended to; no member removes or replaces an entry, so each
	 * position reflects the order of its add calls.
	 */
	private ArrayList<Integer> minorDifficu    		 = new ArrayList<Integer>();
	private ArrayList<Integer> minorStartLevel 		 = new ArrayList<Integer>();
	private ArrayList<Integer> minorChallangeTime 	 = new ArrayList<Integer>();
	
	/**
	 * Tier 1 of the gold-baby values. Blood and gold are Integer lists and rate is a Double list;
	 * tiers 2 and 3 below follow the same layout.
	 */
	private ArrayList<Integer> minorGoldBabyBlood1    = new ArrayList<Integer>();
	private ArrayList<Integer> minorGoldBabyGold1    = new ArrayList<Integer>();
	private ArrayList<Double> minorGoldBabyRate1    = new ArrayList<Double>();
	
	private ArrayList<Integer> minorGoldBabyBlood2    = new ArrayList<Integer>();
	private ArrayList<Integer> minorGoldBabyGold2    = new ArrayList<Integer>();
	private ArrayList<Double> minorGoldBabyRate2    = new ArrayList<Double>();
	
	private ArrayList<Integer> minorGoldBabyBlood3    = new ArrayList<Integer>();
	private ArrayList<Integer> minorGoldBabyGold3    = new ArrayList<Integer>();
	private ArrayList<Double> minorGoldBabyRate3    = new ArrayList<Double>();
	
	
	/**
	 * Each add call appends to exactly one list and leaves the others untouched, so lengths drift
	 * apart unless every list is filled together.
	 */
	public void addDifficu(int Difficu){
		minorDifficu.add(Difficu);
	}
	
	public void addStartLevel(int StartLevel){
		minorStartLevel.add(StartLevel);
	}
	
	public void addChallangeTime(int ChallangeTime){
		minorChallangeTime.add(ChallangeTime);
	}
	//blood1
	public void addGoldBabyBlood1(int GoldBabyBlood1){
		minorGoldBabyBlood1.add(GoldBabyBlood1);
	}
	public void addGoldBabyGold1(int GoldBabyGold1){
		minorGoldBabyGold1.add(GoldBabyGold1);
	}
	public void addGoldBabyRate1(double GoldBabyRate1){
		minorGoldBabyRate1.add(GoldBabyRate1);
	}
	//blood2
	public void addGoldBabyBlood2(int GoldBabyBlood2){
		minorGoldBabyBlood2.add(GoldBabyBlood2);
	}
	public void addGoldBabyGold2(int GoldBabyGold2){
		minorGoldBabyGold2.add(GoldBabyGold2);
	}
	public void addGoldBabyRate2(double GoldBabyRate2){
		minorGoldBabyRate2.add(GoldBabyRate2);
	}
	//blood3
	public void addGoldBabyBlood3(int GoldBabyBlood3){
		minorGoldBabyBlood3.add(GoldBabyBlood3);
	}
	public void addGoldBabyGold3(int GoldBabyGold3){
		minorGoldBabyGold3.add(GoldBabyGold3);
	}
	public void addGoldBabyRate3(double GoldBabyRate3){
		minorGoldBabyRate3.add(GoldBabyRate3);
	}
	
	/**
	 * Returns the internal list itself, so a caller that edits the result changes this setting for
	 * every other reader.
	 */
	public ArrayList<Integer> getDifficu(){
		return minorDifficu;
	}
	
	public ArrayList<Integer> getStartLevel(){
		return minorStartLevel;
	}
	
	
	public ArrayList<Integer> getChallangeTime(){
		return minorChallangeTime;
	}
	
	//Gold
	
	//blood1
	public ArrayList<Integer> getGoldBabyBlood1(){
		return minorGoldBabyBlood1;
	}
	public ArrayList<Integer> getGoldBabyGold1(){
		return minorGoldBabyGold1;
	}
	public ArrayList<Double> getGoldBabyRate1(){
		return minorGoldBabyRate1;
	}
	
	//blood2
	public ArrayList<Integer> getGoldBabyBlood2(){
		return minorGoldBabyBlood2;
	}
	
	public ArrayList<Integer> getGoldBabyGold2(){
		return minorGoldBabyGold2;
	}
	public ArrayList<Double> getGoldBabyRate2(){
		return minorGoldBabyRate2;
	}
	

	//blood3
	public ArrayList<Integer> getGoldBabyBlood3(){
		return minorGoldBabyBlood3;
	}
	
	public ArrayList<Integer> getGoldBabyGold3(){
		return minorGoldBabyGold3;
	}
	/**
	 * Rates come back as Double, unlike the Integer lists for blood and gold.
	 */
	public ArrayList<Double> getGoldBabyRate3(){
		return minorGoldBabyRate3;
	}
	
}
