/*
 * Turns taps on a text view into an Observable that emits true per click, by forwarding the view's
 * click listener into a PublishSubject.
 */
package com.k12.postman.utils

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object RxButtonObservable {
    fun fromView(button: AppCompatTextView): Observable<Boolean> {
        val subject: PublishSubject<Boolean> = PublishSubject.create()
        // This replaces any listener already set, subscribers see only clicks made after they
        // subscribe, and the stream never completes.
        button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                subject.onNext(true)
            }
        })
        return subject
    }
}
