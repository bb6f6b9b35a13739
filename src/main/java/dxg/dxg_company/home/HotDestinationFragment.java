/*
 * Home-page fragment that loads hot destinations from the server and fills three fixed picture
 * cards. onActivityCreated posts the request with flag 123. onHttpFinishSuccess turns each element
 * of the reply's data array into a PicTvInfo appended to mList, and once mList holds at least
 * three entries it calls initData. initData loads each card's image with Glide and sets its two
 * texts, finding the views in mView, the root kept by onCreateView.
 */
package dxg.dxg_company.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import dxg.dxg_company.R;
import dxg.dxg_company.bean.PicTvInfo;
import dxg.dxg_company.fragment.HotDestinationFragment2;
import dxg.dxg_company.fragment.HotShopFragment2;
import dxg.dxg_company.http.BaseHttpClient;
import dxg.dxg_company.http.CustomHttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotDestinationFragment extends Fragment implements BaseHttpClient.HttpFinishListener {

	protected ImageView mIvRlBgpic;
	protected View rootView;
	private View mView;
	HotShopFragment2 hotShopFragment2;
	HotDestinationFragment2 hotDestinationFragment2;
	CustomHttpClient httpClient;
	/**
	 * Accumulates parsed entries. Nothing clears it, so only its first three items ever reach the
	 * cards.
	 */
	private List<PicTvInfo> mList = new ArrayList<>();

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_hot_destination, container, false);
		ButterKnife.bind(this, mView);

		return mView;
	}



	@Override
	public void onResume() {
		super.onResume();
		Log.e("HotDestinationFragment","onResume");
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		httpClient = new CustomHttpClient(getActivity(), this);
		Map<String, String> map = new HashMap<>();
		// An empty parameter map is posted; flag 123 routes the reply to the matching case in
		// onHttpFinishSuccess.
		httpClient.doPost("https://api.travelapp.example/android/api/getHotWhither", map, 123, false);
	}

	private void initData() {
		// Card one takes item 0, and each card puts the subtitle in its tv_title view and the
		// title in its tv_desc view; cards two and three follow with items 1 and 2.
		Glide.with(mView.getContext()).load(mList.get(0).getPic_url())
				.into((ImageView) mView.findViewById(R.id.iv_rl_bgpic));
		((TextView) mView.findViewById(R.id.tv_title1)).setText(mList.get(0).getSubtitle());
		((TextView) mView.findViewById(R.id.tv_desc1)).setText(mList.get(0).getTitle());

		Glide.with(mView.getContext()).load(mList.get(1).getPic_url())
				.into((ImageView) mView.findViewById(R.id.iv_rl_bgpic2));
		((TextView) mView.findViewById(R.id.tv_title2)).setText(mList.get(1).getSubtitle());
		((TextView) mView.findViewById(R.id.tv_desc2)).setText(mList.get(1).getTitle());

		Glide.with(mView.getContext()).load(mList.get(2).getPic_url())
				.into((ImageView) mView.findViewById(R.id.iv_rl_bgpic3));
		((TextView) mView.findViewById(R.id.tv_title3)).setText(mList.get(2).getSubtitle());
		((TextView) mView.findViewById(R.id.tv_desc3)).setText(mList.get(2).getTitle());
	}

	private void initView() {
		mIvRlBgpic = (ImageView) rootView.findViewById(R.id.iv_rl_bgpic);
	}

	/**
	 * Hides whichever of the two child fragments exist in the given transaction; a null one is
	 * skipped.
	 */
	private void hideFragment(FragmentTransaction ft) {
		if(hotDestinationFragment2 != null){
			ft.hide(hotDestinationFragment2);
		}
		if(hotShopFragment2 != null){
			ft.hide(hotShopFragment2);
		}
	}
	@Override
	public void onHttpFinishSuccess(int flag, JSONObject jsonObject) {
		switch (flag) {
			case 123:
				JSONArray data = jsonObject.optJSONArray("data");
				// A reply without a data array adds nothing and leaves the cards unchanged.
				if (data == null) {
					break;
				}
				for (int i = 0; i < data.length(); i++) {
					try {
						JSONObject object = data.getJSONObject(i);
						// optString turns a missing key into an empty string, so every entry still
						// gets three non-null strings.
						String pic_url = object.optString("pic_url");
						String title = object.optString("title");
						String subtitle = object.optString("subtitle");
						PicTvInfo picTvInfo = new PicTvInfo(pic_url, title, subtitle);
						mList.add(picTvInfo);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				if (mList.size() >= 3) {
					initData();
				}

				break;
		}
	}

	@Override
	public void onHttpFinishFailure(int flag, String errorMsg) {

	}

	@Override
	public void onDrawableSucess(int flag, Drawable drawable) {

	}
}
