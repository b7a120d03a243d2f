package com.pelnetec.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base fragment that inflates its layout through a ViewBinding created by subclasses
 */
abstract class BindingFragment<T : ViewBinding> : Fragment() {

    /**
     * Set in onCreateView; reading it before then, or from a subclass that never inflates, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    abstract fun createBinding(): T

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // createBinding takes no inflater or container, so subclasses must inflate themselves.
        binding = createBinding()
        return binding.root
    }
}
