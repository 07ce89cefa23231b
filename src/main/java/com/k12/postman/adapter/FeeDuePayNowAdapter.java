/*
 * Lets the user pick installments to pay: each row shows an installment name, fee type and balance
 * with a checkbox, and checking or unchecking a row adds its balance to a running total or removes
 * it. The total and the two lists of selected ids, one for normal fees and one for other fees, are
 * static fields of FeeOverview_PayNow, shared with that screen and with every instance of this
 * adapter. updateAmount is where this adapter changes them, and it passes each new total to
 * update_amount. Each item's check state decides how it is bound, and a user change on one row
 * rewrites the state of earlier rows of the same fee type and rebinds them, so their amounts
 * change through the bind path.
 */
package com.k12.postman.adapter;

import static com.k12.postman.FeeOverview_PayNow.normalFee_selected_ids;
import static com.k12.postman.FeeOverview_PayNow.otherFee_selected_ids;
import static com.k12.postman.FeeOverview_PayNow.proceedAmount;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.k12.postman.FeeOverview_PayNow;
import com.k12.postman.R;
import com.k12.postman.model.FeeDue_PayNow_Listitem;

import java.util.ArrayList;
import java.util.List;

public class FeeDuePayNowAdapter extends RecyclerView.Adapter<FeeDuePayNowAdapter.ViewHolder> {
    private List<FeeDue_PayNow_Listitem> list;
    private Context mcontext;
    private int id = 0;
    /**
     * Guard read by the checkbox listener; while it is true, check changes are treated as coming
     * from code rather than from the user and are ignored.
     */
    private Boolean onBind = true;
    final FeeOverview_PayNow feeOverview_payNow = new FeeOverview_PayNow();
    private String TAG = "PAY NOW ADAPTER";
    ArrayList<Integer> arrayList;


    public FeeDuePayNowAdapter(List<FeeDue_PayNow_Listitem> list, Context mcontext) {
        this.list = list;

        this.mcontext = mcontext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feedue_listitem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        arrayList = new ArrayList<>();
        final FeeDue_PayNow_Listitem listitem = list.get(position);

        holder.installmentName.setText(listitem.getInstallmentName());
        holder.feetype.setText(listitem.getFeeType());
        holder.balance.setText("Rs. " + listitem.getBalance());

        // Check states: 0 means free, checked only if its id is selected, 1 means forced on and locked, 2 means
        // released, so it is unchecked again and its amount is taken off the total.
        onBind = true;
        Log.d(TAG, "onBindViewHolder: GETCHECK VALUE--" + listitem.getCheck() + "  " + listitem.getId());
        // onBind was raised just above because a recycled holder still carries the listener from
        // its previous item, and the setChecked calls below would otherwise fire that listener and
        // change the total as if the user had tapped.
        if (listitem.getCheck() == 0) {
            Log.d(TAG, "onBindViewHolder: NULL");
            // For a free row, the box mirrors whether its id is already in the matching selection
            // list, so a row scrolled back into view keeps its tick.
            holder.checkBox.setChecked(listitem.is_other_fee()
                    ? otherFee_selected_ids.contains(listitem.getId())
                    : normalFee_selected_ids.contains(listitem.getId()));
            holder.checkBox.setEnabled(true);
        }
        else if (listitem.getCheck() == 1) {
            if(!listitem.is_other_fee()) {
                if (!normalFee_selected_ids.contains(id)) {
                    Log.d(TAG, "onBindViewHolder: TRUE");
                    holder.checkBox.setChecked(true);
                    holder.checkBox.setEnabled(false);
                    // Adds the forced row's balance; updateAmount ignores an id that is already
                    // selected, so rebinding the same locked row does not count it twice.
                    updateAmount(listitem.getId(), listitem.getBalance(), true, listitem.is_other_fee());
                } else {
                    holder.checkBox.setEnabled(false);
                }
            }else{
                if (!otherFee_selected_ids.contains(id)) {
                    Log.d(TAG, "onBindViewHolder: TRUE");
                    holder.checkBox.setChecked(true);
                    holder.checkBox.setEnabled(false);
                    updateAmount(listitem.getId(), listitem.getBalance(), true, listitem.is_other_fee());
                } else {
                    holder.checkBox.setEnabled(false);
                }
            }
        }
        else if (listitem.getCheck() == 2) {
            Log.d(TAG, "onBindViewHolder: FALSE");
            holder.checkBox.setChecked(false);
            holder.checkBox.setEnabled(true);
            // Takes the balance off only if the id is still selected, so repeated binds of a
            // released row subtract it once.
            updateAmount(listitem.getId(), listitem.getBalance(), false, listitem.is_other_fee());
        }

        // Lowered before the new listener is attached, so user taps on this row are acted on from
        // here on; updateAmount above also leaves it false when it returns.
        onBind = false;
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                if (!onBind) {
                    // Checking a row selects it and sets every earlier row of the same fee type to
                    // state 1. For example, with three rows of one fee type, ticking the third
                    // (position 2) sets rows 0 and 1 to state 1 and rebinds them through the
                    // state-1 path, which disables their boxes.
                    if (buttonView.isChecked()) {
                        updateAmount(listitem.getId(), listitem.getBalance(), true, listitem.is_other_fee());
                        // Returns this row to the free state, so its own later binds follow the
                        // selection lists instead of forcing a state.
                        listitem.setCheck(0);
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getFeeType().equals(listitem.getFeeType())) {

                                // position is the value captured when this listener was attached,
                                // so the comparison uses this row's index at bind time.
                                if (i < position) {
                                    list.get(i).setCheck(1);
                                    notifyItemChanged(i);
                                }
                            }
                        }

                    } else if (!buttonView.isChecked()) {
                        // Unchecking removes this row's amount and marks every earlier row of the
                        // same fee type as released (state 2); their rebind unchecks and
                        // re-enables them and subtracts their balances if they are selected.
                        updateAmount(listitem.getId(), listitem.getBalance(), false, listitem.is_other_fee());
                        Log.d(TAG, "onCheckedChanged: !!!!!!!ischecked");
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getFeeType().equals(listitem.getFeeType())) {

                                if (i < position) {
                                    list.get(i).setCheck(2);
                                    notifyItemChanged(i);
                                }
                            }
                        }
                    }
                    Log.d(TAG, "onCheckedChanged: Amount = " + proceedAmount);
                }
            }
        });


    }

    /**
     * Adds one installment's balance to the shared total or removes it, choosing the normal-fee or
     * other-fee id list by is_other_fee. The contains test makes both directions idempotent: for
     * id 7 with balance 500, a first check call adds 500 and records 7, a second check call does
     * nothing, and one uncheck call subtracts 500 and removes 7.
     */
    public void updateAmount(int id, int balance, boolean check, boolean is_other_fee) {
        // Keeps the listener guard raised while the total changes, and on return leaves it false,
        // even when called from inside a bind.
        onBind = true;
        Log.d(TAG, "updateAmount: ID -- " + id + " " + balance);
        if (check) {
            if(!is_other_fee) {
                if (!normalFee_selected_ids.contains(id)) {
                    proceedAmount += balance;
                    normalFee_selected_ids.add(id);
                    // The new total is handed on as a decimal string.
                    feeOverview_payNow.update_amount("" + proceedAmount);
                    Log.d(TAG, "onClick: TRUE, PROCEED AMOUNT = " + proceedAmount + " Ids = " + normalFee_selected_ids.toString());
                }
            }else{
                if (!otherFee_selected_ids.contains(id)) {
                    proceedAmount += balance;
                    otherFee_selected_ids.add(id);
                    feeOverview_payNow.update_amount("" + proceedAmount);
                    Log.d(TAG, "onClick: TRUE, PROCEED AMOUNT = " + proceedAmount + " Ids = " + otherFee_selected_ids.toString());
                }
            }
        } else {
            if(!is_other_fee) {
                if (normalFee_selected_ids.contains(id)) {

                    proceedAmount -= balance;
                    String amount = "" + proceedAmount;
                    normalFee_selected_ids.remove(Integer.valueOf(id));  //boxed so the element is removed, not the index
                    feeOverview_payNow.update_amount(amount);
                    Log.d(TAG, "onClick: PROCEED AMOUNT = " + proceedAmount + " Ids = " + normalFee_selected_ids.toString());
                }
            }else{
                if (otherFee_selected_ids.contains(id)) {

                    proceedAmount -= balance;
                    String amount = "" + proceedAmount;
                    otherFee_selected_ids.remove(Integer.valueOf(id));  //boxed so the element is removed, not the index
                    feeOverview_payNow.update_amount(amount);
                    Log.d(TAG, "onClick: PROCEED AMOUNT = " + proceedAmount + " Ids = " + otherFee_selected_ids.toString());
                }
            }
        }
        onBind = false;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView installmentName, feetype, balance;
        CheckBox checkBox;
        LinearLayout layout;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            installmentName = itemView.findViewById(R.id.due_installmentName);
            feetype = itemView.findViewById(R.id.due_feeType);
            balance = itemView.findViewById(R.id.due_balance);
            checkBox = itemView.findViewById(R.id.due_checkbox);
            layout = itemView.findViewById(R.id.due_layout);
        }
    }
}
