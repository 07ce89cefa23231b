/*
 * Lists fees, with each row showing a fee type name, its amount after a rupee sign, and a nested
 * vertical list of that fee's installments. submitList stores the caller's list itself rather than
 * a copy, then redraws every row. Each bind builds a fresh
 * FinanceDefaultViewWiseInstallmentAdapter and gives it that fee's installments.
 */
package com.k12.postman.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.databinding.AdapterFinanceDefaultViewWiseFeeBinding
import com.k12.postman.model.FinanceFeeModel

class FinanceDefaultViewWiseAdapter :
    RecyclerView.Adapter<FinanceDefaultViewWiseAdapter.ViewHolder>() {

    private var financeFeeList: ArrayList<FinanceFeeModel> = arrayListOf()
    class ViewHolder(val binding: AdapterFinanceDefaultViewWiseFeeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindTo(financeFeeModel: FinanceFeeModel) {
            binding.apply {
                tvFeeTypeName.text = financeFeeModel.feeTypeName
                // The text is " ₹ " followed by the amount's toString(), with a space on each side
                // of the sign.
                tvFeeAmount.text = " \u20B9 " + financeFeeModel.feeTypeAmount.toString()

                // Because a new inner adapter is made on each bind, a recycled row never keeps the
                // previous fee's installments.
                val adapter = FinanceDefaultViewWiseInstallmentAdapter()
                rvFinanceFeeInstallment.layoutManager =
                    LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
                rvFinanceFeeInstallment.adapter = adapter
                adapter.submitList(financeFeeModel.installments)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            AdapterFinanceDefaultViewWiseFeeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindTo(financeFeeList.get(position))
    }

    override fun getItemCount(): Int {
        return financeFeeList.size
    }


    /**
     * The whole list is replaced at once, so there are no per-item changes to report.
     * notifyDataSetChanged rebinds every visible row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(financeFeeList: ArrayList<FinanceFeeModel>) {
        this.financeFeeList = financeFeeList
        notifyDataSetChanged()
    }
}
