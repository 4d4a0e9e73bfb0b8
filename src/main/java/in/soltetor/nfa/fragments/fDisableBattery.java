/*
 * Shows the fragment_disablebattery layout as inflated, with no listeners or state attached.
 */
package in.soltetor.nfa.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import in.soltetor.nfa.R;

public class fDisableBattery extends Fragment
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (getArguments() != null)
		{
			String mParam1 = getArguments().getString("param1");
			String mParam2 = getArguments().getString("param2");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
	View view = inflater.inflate(R.layout.fragment_disablebattery, container, false);
	return view;
	}

	/**
	 * Nothing runs after inflation, so the screen is exactly the inflated layout.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {}
}
