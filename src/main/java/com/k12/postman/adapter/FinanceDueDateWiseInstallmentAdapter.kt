/*
 * Shows the installments of one fee in a RecyclerView, one row per installment, with each row also
 * showing the fee's name and total amount. The caller hands in the whole fee through
 * submitFinanceModel, which stores it and redraws the list. Until then the item count is zero and
 * binding does nothing. Binding reads the installment at the row's position from the stored fee's
 * installments list.
 */
package com.k12.postman.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.k12.postman.databinding.AdapterFinanceFeeInstallmentDueDateWiseBinding
import com.k12.postman.model.FinanceFeeInstallmentModel
import com.k12.postman.model.FinanceFeeModel

class FinanceDueDateWiseInstallmentAdapter  : RecyclerView.Adapter<FinanceDueDateWiseInstallmentAdapter.ViewHolder>(){
    /**
     * Stays null until submitFinanceModel is called, and every other method checks it before use.
     */
    private var financeFeeModel : FinanceFeeModel? =null
    class ViewHolder(val binding : AdapterFinanceFeeInstallmentDueDateWiseBinding) : RecyclerView.ViewHolder(binding.root){
        fun bindTo(financeFeeModel: FinanceFeeModel, financeFeeInstallmentModel : FinanceFeeInstallmentModel){
           binding .tvInstallmentDueDate.text =financeFeeInstallmentModel.dueDate
            binding.tvInstallmentName.text =financeFeeInstallmentModel.installmentName
            binding.tvFeeName.text ="${financeFeeModel.feeTypeName}"
            // Amounts get a leading space and the escaped currency symbol before the value.
            binding.tvInstallmentAmount.text =" \u20b9 ${financeFeeInstallmentModel.installmentAmount}"
            binding.tvFeeAmount.text =" \u20b9 ${financeFeeModel.feeTypeAmount}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater =  LayoutInflater.from(parent.context)
        val binding = AdapterFinanceFeeInstallmentDueDateWiseBinding.inflate(inflater,parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FinanceDueDateWiseInstallmentAdapter.ViewHolder, position: Int) {
        financeFeeModel?.let { feeModel ->
            holder.bindTo(feeModel,feeModel.installments[position])
            holder.binding.tvFeeName.text =feeModel.feeTypeName
        }
    }

    override fun getItemCount(): Int {
        financeFeeModel?.let {
            return it.installments.size
        } ?: return 0
    }
    fun submitFinanceModel(financeFeeModel: FinanceFeeModel){
        this.financeFeeModel = financeFeeModel
        notifyDataSetChanged()
    }

}
