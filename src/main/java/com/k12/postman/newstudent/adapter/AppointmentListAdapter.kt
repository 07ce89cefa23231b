/*
 * Shows appointment records in a RecyclerView, one row per record. The caller fills the list
 * through setData, which replaces it, or setDataPagination, which appends to it; both then redraw
 * every row. For each row, bindUI rewrites the stored day-month-year date with the full month
 * name, joins it with time and mode text into one line, and colours the status and note views by
 * the status string. Tapping a status runs the constructor's callback, which is not told which
 * item was tapped.
 */
package com.k12.postman.newstudent.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.k12.postman.R
import com.k12.postman.databinding.HolderAppointmentListBinding
import com.k12.postman.newstudent.model.Appointments

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class AppointmentListAdapter(
    val context: Context,
    val onClickStatus: () -> Unit
): RecyclerView.Adapter<AppointmentListAdapter.MySMSViewHolder>() {
    private lateinit var binding: HolderAppointmentListBinding
    var appointmentList: ArrayList<Appointments> = ArrayList()
    /**
     * Input pattern for appointment_date, two-digit day and month then a four-digit year, such as
     * 05-03-yyyy.
     */
    var spf = SimpleDateFormat( "dd-MM-yyyy" )
    /**
     * Output pattern with the full month name, so 05-03-yyyy prints as 05-March-yyyy in an English
     * locale.
     */
    private var requestDateFormat = SimpleDateFormat("dd-MMMM-yyyy")
    var requestedTimeFormat: SimpleDateFormat = SimpleDateFormat("hh:mm a")
    inner class MySMSViewHolder(private val binding: HolderAppointmentListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindUI(appointment: Appointments) {
            with(binding){
                // A date string that does not match dd-MM-yyyy makes parse throw ParseException
                // instead of returning null.
                val  date = if(appointment.appointment_date.isNullOrEmpty().not()){
                    val parseDate: Date? = spf.parse(appointment.appointment_date)
                    val formattedString: String = requestDateFormat.format(parseDate!!)
                    formattedString
                }else{
                    ""
                }
                // Time text appears only when appointment_date is non-empty; a null
                // appointment_time becomes an empty string.
                val time = if(appointment.appointment_date.isNullOrEmpty()){
                    ""
                }else{
                    appointment.appointment_time.orEmpty()
                }
                // Mode text appears only when appointment_host is non-empty.
                val studentName = if(appointment.appointment_host.isNullOrEmpty()){
                    ""
                }else{
                    appointment.appointment_mode.orEmpty()
                }

                // The fixed words stay even when every part is empty, giving " At  On ".
                val appointmentDate ="$date At $time On $studentName"
                tvAppointmentDateAndTime.text= appointmentDate
                tvAppointmentStatus.text= appointment.status
                tvAppointmentNote.text= appointment.concern

                // Each bind sets a new listener, replacing the one left by the row's earlier item.
                tvAppointmentStatus.setOnClickListener {
                    onClickStatus.invoke()
                }
                // Exact, case-sensitive match; any other status, null included, takes
                // requested_color.
                when(appointment.status){
                    "Accepted" -> {
                        tvAppointmentStatus.setBackgroundColor(
                            ContextCompat.getColor(context, R.color.accepted_color)
                        )
                        tvAppointmentNote.setBackgroundColor(
                            ContextCompat.getColor(context, R.color.accepted_color)
                        )
                    }
                    "Requested" ->{
                        tvAppointmentStatus.setBackgroundColor(
                            ContextCompat.getColor(context, R.color.light_grey_color)
                        )
                        tvAppointmentNote.setBackgroundColor(
                            ContextCompat.getColor(context, R.color.light_grey_color)
                        )
                    }
                    else->{
                        tvAppointmentStatus.setBackgroundColor(
                            ContextCompat.getColor(context, R.color.requested_color)
                        )
                        tvAppointmentNote.setBackgroundColor(
                            ContextCompat.getColor(context, R.color.requested_color)
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MySMSViewHolder {
        // Each new holder overwrites this adapter-wide field, while each row keeps the binding
        // passed into its own holder.
        binding =  HolderAppointmentListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MySMSViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return  appointmentList.size
    }

    override fun onBindViewHolder(holder: MySMSViewHolder, position: Int) {
        holder.bindUI(appointmentList[position])
    }

    /**
     * Keeps the caller's list object itself, so appends from setDataPagination also change the
     * caller's list.
     */
    fun setData(appointmentList: ArrayList<Appointments>){
        this.appointmentList = appointmentList
        notifyDataSetChanged()
    }
    /**
     * Appends a page to the current list, and notifyDataSetChanged redraws all rows, not only the
     * new ones.
     */
    fun setDataPagination(appointmentList: ArrayList<Appointments>){
        this.appointmentList.addAll(appointmentList)
        notifyDataSetChanged()
    }
}
