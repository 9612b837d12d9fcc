/*
 * Holds one row of a user's donation history as plain text fields. Unknown keys are skipped when
 * it is read, and null fields are dropped when it is written back.
 */
package com.minoza.donate.history.model;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * One donation; addedon is "yyyy-MM-dd HH:mm:ss".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DonationsObject {

    private String txnid;

    private String ngo_name;

    private String amount;

    private String status;

    /**
     * Stays a String, so any sorting or date display has to parse it. String order matches time
     * order only because the fixed-width format puts the year first.
     */
    private String addedon;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAddedon() {
        return addedon;
    }

    public void setAddedon(String addedon) {
        this.addedon = addedon;
    }
}
