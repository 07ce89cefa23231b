/*
 * Lists one fee's installments, with each row showing its name, its amount after a rupee sign, and
 * its due date. The parent fee row's adapter creates one of these on each bind and fills it
 * through submitList. submitList keeps the caller's list by reference and redraws all rows.
 */
package com.k12.postman.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.databinding.AdapterFinanceFeeInstallmentBinding
import com.k12.postman.model.FinanceFeeInstallmentModel

class FinanceDefaultViewWiseInstallmentAdapter :
    RecyclerView.Adapter<FinanceDefaultViewWiseInstallmentAdapter.ViewHolder>() {

    private var financeFeeInstallmentList: ArrayList<FinanceFeeInstallmentModel> = arrayListOf()

    class ViewHolder(val binding: AdapterFinanceFeeInstallmentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindTo(financeFeeInstallmentModel: FinanceFeeInstallmentModel) {
            binding.apply {
                tvInstallmentName.text = financeFeeInstallmentModel.installmentName
                tvInstallmentAmount.text =
                    " \u20B9 " + financeFeeInstallmentModel.installmentAmount.toString()
                // The due date is shown as given, with no formatting here.
                tvInstallmentDueDate.text = financeFeeInstallmentModel.dueDate
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            AdapterFinanceFeeInstallmentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindTo(financeFeeInstallmentList.get(position))
    }

    override fun getItemCount(): Int {
        return financeFeeInstallmentList.size
    }


    /**
     * A later call swaps in the new list and rebinds everything. An empty list shows no rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(financeFeeInstallmentList: ArrayList<FinanceFeeInstallmentModel>) {
        this.financeFeeInstallmentList = financeFeeInstallmentList
        notifyDataSetChanged()
    }
}
