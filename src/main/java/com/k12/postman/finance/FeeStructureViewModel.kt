/*
 * Holds the fee-structure LiveData that the UI observes and forwards loads to a
 * FeeStructureRepository sharing this model's CompositeDisposable. Each getFinanceFeeStructure
 * call starts a new request. isLoadingData starts true and is set false by the repository.
 */
package com.k12.postman.finance

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.k12.postman.model.FinanceFeeModel
import io.reactivex.disposables.CompositeDisposable

class FeeStructureViewModel(application: Application) :
    AndroidViewModel(application) {

    var disposable = CompositeDisposable()
    var repository: FeeStructureRepository = FeeStructureRepository(application.applicationContext, disposable)
    var financeFeeList: MutableLiveData<ArrayList<FinanceFeeModel>> = MutableLiveData()
    var isNoData = MutableLiveData(false)
    var isLoadingData = MutableLiveData(true)
    fun getFinanceFeeStructure(){
        repository.getFinanceFeeStructureData(financeFeeList, isLoadingData)
    }
}
