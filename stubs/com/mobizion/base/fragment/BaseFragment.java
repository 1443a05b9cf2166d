// Stand-in for the com.mobizion base library (no registry serves it): a fragment holding its view
// binding (null when no view is shown).
package com.mobizion.base.fragment;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment<VB, VM> extends Fragment {
    protected VB binding;

    public VB getBinding() {
        return binding;
    }
}
