/*
 * Numeric result codes. FINISH_* values are response codes compared against the "ret" value that
 * ResponseBody stores; ABORT_* values are the abort reasons.
 */
package com.evrario.gnz.rpc;

public class RPCErrorCodes {
	//Response Error Codes
	public static final int FINISH_OK = 0;
	/**
	 * FINISH_OK + 1022 is 1022. The other finish codes are 1023 and 1041 through 1045.
	 */
	public static final int FINISH_ARGUMENT_INVALID = FINISH_OK + 1022;
	public static final int FINISH_INTERNAL_ERROR = FINISH_OK + 1023;
	public static final int FINISH_ACCOUNT_ALREADY_EXIST = FINISH_OK + 1041;
	public static final int FINISH_WRONG_PASSWORD = FINISH_OK + 1042;
	public static final int FINISH_ACCOUNT_NONEXISTENT = FINISH_OK + 1043;
	public static final int FINISH_OPENKEY_INVALID = FINISH_OK + 1044;
	public static final int FINISH_OPENKEY_EXPIRE = FINISH_OK + 1045;
	
	//Abort Error Codes
	public static final int ABORT_ERROR_RESPONSE = 0x9001;
	/**
	 * 0x9002 is 36866. The abort codes run consecutively from 0x9001, well above the finish range.
	 */
	public static final int ABORT_JSON_EXCEPTION = 0x9002;
	public static final int ABORT_NETWORK_EXCEPTION = 0x9003;
	public static final int ABORT_UNKNOWN_EXCEPTION = 0x9004;
	
	
}
