/*
 * Lists fees by due date, where each row holds only a nested vertical list. That list is driven by
 * a FinanceDueDateWiseInstallmentAdapter that receives the whole FinanceFeeModel rather than just
 * its installments. submitList keeps the caller's list by reference and redraws every row.
 */
package com.k12.postman.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.databinding.AdapterFinanceDueDateWiseFeeBinding
import com.k12.postman.model.FinanceFeeModel

class FinanceDueDateWiseAdapter :
    RecyclerView.Adapter<FinanceDueDateWiseAdapter.ViewHolder>() {


    private var financeFeeList: ArrayList<FinanceFeeModel> = arrayListOf()

    class ViewHolder(val binding: AdapterFinanceDueDateWiseFeeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindTo(financeFeeModel: FinanceFeeModel) {
            binding.apply {
                // Built anew on each bind, so a recycled row starts with an adapter that holds
                // only this fee.
                val adapter = FinanceDueDateWiseInstallmentAdapter()
                // LinearLayoutManager(context) lays out vertically, top to bottom, by default.
                rvFinanceFeeInstallment.layoutManager = LinearLayoutManager(binding.root.context)
                rvFinanceFeeInstallment.adapter = adapter
                adapter.submitFinanceModel(financeFeeModel)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            AdapterFinanceDueDateWiseFeeBinding.inflate(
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
     * Rebinding every row also rebuilds each visible row's inner adapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(financeFeeList: ArrayList<FinanceFeeModel>) {
        this.financeFeeList = financeFeeList
        notifyDataSetChanged()
    }
}
