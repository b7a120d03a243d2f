/*
 * Holds the tpsl block of TxnData: thirteen string fields read by Gson from mostly
 * underscore-named keys, covering amounts, times, ids, bank code, status, messages and a hash. No
 * getters exist, so toString is the only way out, and it prints each value under its JSON key
 * name.
 */
package com.a23.games.wallet.model;

import com.google.gson.annotations.SerializedName;

public class TPSLDataModel{

	@SerializedName("txn_amt")
	private String txnAmt;

	@SerializedName("tpsl_txn_time")
	private String tpslTxnTime;

	@SerializedName("txn_err_msg")
	private String txnErrMsg;

	@SerializedName("clnt_txn_ref")
	private String clntTxnRef;

	@SerializedName("tpsl_rfnd_id")
	private String tpslRfndId;

	@SerializedName("bal_amt")
	private String balAmt;

	@SerializedName("tpsl_txn_id")
	private String tpslTxnId;

	@SerializedName("tpsl_bank_cd")
	private String tpslBankCd;

	@SerializedName("clnt_rqst_meta")
	private String clntRqstMeta;

	@SerializedName("txn_status")
	private String txnStatus;

	@SerializedName("hash")
	private String hash;

	@SerializedName("txn_msg")
	private String txnMsg;

	/**
	 * Unlike the other keys this one uses capitals. Gson matches keys case-sensitively, so the
	 * annotation must keep BankTransactionID exactly.
	 */
	@SerializedName("BankTransactionID")
	private String bankTransactionID;

	@Override
 	public String toString(){
		return 
			"TPSLDataModel{" + 
			"txn_amt='" + txnAmt + '\'' + 
			", tpsl_txn_time='" + tpslTxnTime + '\'' + 
			", txn_err_msg='" + txnErrMsg + '\'' + 
			", clnt_txn_ref='" + clntTxnRef + '\'' + 
			", tpsl_rfnd_id='" + tpslRfndId + '\'' + 
			", bal_amt='" + balAmt + '\'' + 
			", tpsl_txn_id='" + tpslTxnId + '\'' + 
			", tpsl_bank_cd='" + tpslBankCd + '\'' + 
			", clnt_rqst_meta='" + clntRqstMeta + '\'' + 
			", txn_status='" + txnStatus + '\'' + 
			", hash='" + hash + '\'' + 
			", txn_msg='" + txnMsg + '\'' + 
			", BankTransactionID='" + bankTransactionID + '\'' + 
			"}";
		}
}
