/*
 * Hosts the demand form inside the main screen instead of as its own activity. initView retitles
 * the shared layout, hides its back button and makes this fragment the submit listener. A click
 * checks the login and fields through ReleaseForm, reads the type from the radio group and
 * enqueues releaseDemand. After a 200 the callback empties both fields, so the tab stays open and
 * is ready for the next demand.
 */
package com.brimelix.pzz.modules.requirement;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.brimelix.pzz.R;
import com.brimelix.pzz.common.BaseActivity;
import com.brimelix.pzz.common.BaseFragment;
import com.brimelix.pzz.modules.releasedemand.ReleaseForm;
import com.brimelix.pzz.seervers.RequestService;
import com.brimelix.pzz.util.net.RequestApi;

/**
 * The 发布需求 tab: the 帮我找铺 form with a choice of 求租 (type "2") or 求购 (type "3"); it clears
 * once sent.
 */
public class RequirementFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.rel_back)
    View rel_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rg_type)
    RadioGroup rg_type;
    @BindView(R.id.ed_description)
    EditText ed_description;
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    public static RequirementFragment newInstance() {
        return new RequirementFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_demand;
    }

    @Override
    protected void initView() {
        tv_title.setText("发布需求");
        rel_back.setVisibility(View.GONE);
        tv_submit.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // ReleaseForm needs a BaseActivity for its dialog, toasts and login check, so the host
        // activity is passed instead of this fragment.
        BaseActivity activity = base();
        if (ReleaseForm.check(activity, ed_description, ed_phone)) {
            // Only rb_buy gives "3"; any other checked button, or none (-1), sends "2".
            String type = rg_type.getCheckedRadioButtonId() == R.id.rb_buy ? "3" : "2";
            RequestApi.create(RequestService.class)
                    .releaseDemand(type, ed_description.getText().toString(), ed_phone.getText().toString())
                    .enqueue(ReleaseForm.answer(activity, new Runnable() {
                        @Override
                        public void run() {
                            ed_description.setText("");
                            ed_phone.setText("");
                        }
                    }));
        }
    }
}
