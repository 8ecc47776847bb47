/*
 * Shows a loading layout and reports to its host through OnGeneralLoadingFragmentListener.
 * newInstance packs two strings into the arguments and onCreate reads them back into fields.
 * onAttach requires the host context to implement the listener, and onDetach drops that reference
 * again so no callback reaches a detached host.
 */
package com.dranotor.bookflight.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dranotor.bookflight.R;

public class GeneralLoadingFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    public static final String TAG = "GeneralLoadingFragment";
    /**
     * Non-null only between onAttach and onDetach.
     */
    private OnGeneralLoadingFragmentListener mListener;

    public GeneralLoadingFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment GeneralLoadingFragment.
     */
    public static GeneralLoadingFragment newInstance(String param1, String param2) {
        GeneralLoadingFragment fragment = new GeneralLoadingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Either value is null when newInstance was given null for it.
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_general_loading, container, false);
    }

    /**
     * Calls the host's onGeneralLoading only while the fragment is attached; before onAttach or
     * after onDetach the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onGeneralLoading();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement the listener fails at once with a
        // RuntimeException whose message starts with that context's toString.
        if (context instanceof OnGeneralLoadingFragmentListener) {
            mListener = (OnGeneralLoadingFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement" + OnGeneralLoadingFragmentListener.class.getSimpleName());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    public interface OnGeneralLoadingFragmentListener {
        void onGeneralLoading();
    }
}
