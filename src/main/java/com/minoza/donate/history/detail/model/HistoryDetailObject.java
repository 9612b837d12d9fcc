/*
 * Holds one payment as parsed from JSON, with every field kept as text, amount included, so
 * nothing here parses or formats numbers. Keys the class does not declare are skipped on reading,
 * and null fields are left out on writing.
 */
package com.minoza.donate.history.detail.model;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * One payment of a transaction.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class HistoryDetailObject {

    private String txnid;

    private String ngo_name;

    /**
     * Kept as a String, so a value such as 500.00 stays exactly as the server wrote it.
     */
    private String amount;

    private String mode;

    private String status;

    public String getTxnid() {
        return txnid;
    }

    public void setTxnid(String txnid) {
        this.txnid = txnid;
    }

    public String getNgo_name() {
        return ngo_name;
    }

    public void setNgo_name(String ngo_name) {
        this.ngo_name = ngo_name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
