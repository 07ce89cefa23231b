/*
 * Declares an empty fragment with no layout or behaviour.
 */
package com.k12.postman.homework

import androidx.fragment.app.Fragment

class HomeworkFileFragment : Fragment() {
}
