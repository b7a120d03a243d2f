/*
 * A fragment that shows a single image, whose drawable resource id comes from its "image_resource"
 * argument.
 */
package com.pelnetec.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.pelnetec.R;

public class ContentFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content, container, false);
        ImageView imageView = view.findViewById(R.id.content_image);
        Bundle args = getArguments();
        // Without arguments, the image view keeps whatever the layout gives it.
        if (args != null) {
            imageView.setImageResource(args.getInt("image_resource"));
        }
        return view;
    }
}
