/*
 * Hosts a switch that toggles a child container between NotificationFragment and CircularFragment,
 * and swaps the text styles of the two labels. Choosing an attachment in CircularFragment replaces
 * the container with ViewAttachmentFragment, whose back press puts that same CircularFragment
 * instance back. Every swap goes through showfragment, which replaces the child container and
 * records a back-stack entry. The host activity must be a NewSideMenuActivity for the title update
 * in onResume.
 */
package com.k12.postman.viewCircular

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.dataModelCircular.Medium
import com.k12.postman.databinding.FragmentViewCircularBinding

class ViewCircularFragment : Fragment() {
    companion object{
        fun newInstance() =
            ViewCircularFragment().apply {

            }
    }

    private lateinit var binding: FragmentViewCircularBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentViewCircularBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Notifications are shown each time the view is created, before any change to the switch.
        showfragment(NotificationFragment.newInstance())
        binding.switchNotification.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(
                buttonView: CompoundButton,
                isChecked: Boolean) {
               if (isChecked){
                   // Checked means circulars: tvCircular gets the subtitle style and
                   // tvNotification the header style, and the else branch reverses both.
                   binding.tvCircular.setTextAppearance(context,R.style.TextViewSubTitle)
                   binding.tvNotification.setTextAppearance(context,R.style.TextViewHeader)
                   // A new CircularFragment is built each time the switch turns on; the nested
                   // listener captures this instance so that back from attachments returns to it
                   // rather than to a fresh one.
                   val fragment: CircularFragment = CircularFragment.newInstance()
                   fragment.setListener(object : CircularFragment.IOnItemClickListener{
                       override fun onAttachmentClick(attachments : ArrayList<Medium>) {
                           val attachmentFragment =  ViewAttachmentFragment.newInstance(attachments)
                           attachmentFragment.setListener(object : ViewAttachmentFragment.IAttachmentListener{
                               override fun onBackPress() {
                                   // This replaces the container with the kept fragment and adds a
                                   // new back-stack entry; it does not pop the previous one.
                                   showfragment(fragment)
                               }
                           })
                           showfragment(attachmentFragment)

                       }

                   })
                   showfragment(fragment)

               }else{
                   binding.tvNotification.setTextAppearance(context,R.style.TextViewSubTitle)
                   binding.tvCircular.setTextAppearance(context,R.style.TextViewHeader)
                   showfragment(NotificationFragment.newInstance())
               }
            }

        })
    }
    /**
     * Each call replaces whatever sits in fragment_circular_container and pushes an unnamed entry.
     * Showing notifications, switching on, opening attachments and pressing back leaves four
     * entries.
     */
    fun showfragment(fragment: Fragment){
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_circular_container, fragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun onResume() {
        super.onResume()
        val activity:NewSideMenuActivity = getActivity() as NewSideMenuActivity
        // The same title is set by ViewAttachmentFragment, so it is reapplied whenever this
        // fragment resumes.
        activity.getAppBarBinding()?.tvTitle?.setText("Circulars");
    }
}
