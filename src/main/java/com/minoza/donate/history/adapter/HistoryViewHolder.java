/*
 * Holds the views of one donation row and fills them from the shared HistoryPayload at a given
 * position. Each field is filled from the DonationsObject at that index, and failures are logged
 * instead of thrown.
 */
package com.minoza.donate.history.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.minoza.R;
import com.minoza.core.methods.DateUtil;
import com.minoza.donate.history.model.HistoryPayload;

public class HistoryViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    private HistoryPayload response;
    private TextView txtNGOTitle;
    private TextView amount;
    private TextView date;
    private TextView tnx_status;
    public Button btn_select;

    public HistoryViewHolder(View itemView, HistoryPayload response, Context context) {
        super(itemView);
        this.context = context;
        this.response = response;
        init();
    }

    /**
     * Views are looked up once per holder; btn_select is public so the adapter can attach its
     * click handler.
     */
    private void init() {
        txtNGOTitle = (TextView) itemView.findViewById(R.id.txt_ngo_title);
        amount = (TextView) itemView.findViewById(R.id.amount);
        date = (TextView) itemView.findViewById(R.id.date);
        btn_select = (Button) itemView.findViewById(R.id.btn_select);
        tnx_status = (TextView) itemView.findViewById(R.id.tnx_status);
    }

    public void bind(int position) {
        try {
            // A null name empties the title instead of showing "null".
            if(response.getDonations().get(position).getNgo_name()!=null) {
                txtNGOTitle.setText(String.valueOf(response.getDonations().get(position).getNgo_name()));
            } else {
                txtNGOTitle.setText("");
            }

            // The amount is appended as is, with no currency formatting.
            amount.setText("Donation amount: "+response.getDonations().get(position).getAmount());
            // DateUtil.longdateformat turns the addedon value into display text.
            date.setText("Date: "+DateUtil.longdateformat(response.getDonations().get(position).getAddedon()));
            tnx_status.setText("Status: "+response.getDonations().get(position).getStatus());
            // The match is exact and case-sensitive: only "failure" turns red, and any other
            // status, including null, turns green.
            if("failure".equals(response.getDonations().get(position).getStatus())){
                // Both branches set a color, so a recycled holder never keeps red from an earlier
                // failed row.
                tnx_status.setTextColor(context.getResources().getColor(R.color.red));
            }else{
                tnx_status.setTextColor(context.getResources().getColor(R.color.green));
            }

        } catch (NullPointerException e) {
            // If a field throws, the views set before it keep their new text and the rest keep the
            // recycled values.
            Log.d("history adapter", "bind: error");
        } catch (Exception e) {
            Log.d("history adapter", "bind: ");
        }
    }

}
