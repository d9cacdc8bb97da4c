/*
 * Stores a pay amount with two reward arrays, one for a first payment and one normal, set only by
 * the constructor.
 */
package com.evrario.gnz.wechat.ui.activity;

public class ActivityPaySetting {
	private int _payNum;
	private int[] _firstPayAward;
	private int[] _normalAward;

	public ActivityPaySetting(int paynum, int[] firstAward, int[] normal) {
		_payNum = paynum;
		_firstPayAward = firstAward;
		_normalAward = normal;
	}

	public int getPayNum() {
		return _payNum;
	}

	public int[] getFirstPayAward() {
		return _firstPayAward;
	}

	public int[] getNormalAward() {
		return _normalAward;
	}
}
