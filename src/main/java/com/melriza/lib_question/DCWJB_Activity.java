/*
 * Loads a questionnaire from a gateway, shows one list row per question, collects the answers and
 * posts them back. onCreate reads tpl_id and, once an access token arrives, RequestData fills the
 * header views and builds data_array, which holds one DCWJB_Array per question in the same order
 * as data_question. QuestionAdapter's listeners write each answer (text or option JSON) and its
 * score into data_array at the row's position. The submit button checks that every entry has an
 * answer, fetches a fresh token, and Submit sums the scores and posts the array; a success reply
 * closes the activity.
 */
package com.melriza.lib_question;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.baseview.NoListview;
import com.melriza.lib_base.classpage.Error_tip;
import com.melriza.lib_base.https.App_Method;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_question.classpage.A_info;
import com.melriza.lib_question.classpage.DCWJB;
import com.melriza.lib_question.classpage.DCWJB_Array;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：调查问卷
 */
public class DCWJB_Activity extends BASEActivity {

    @BindView(R.id.dcwjb_title)
    TextView dcwjbTitle;          //标题
    @BindView(R.id.dcwjb_timea)
    TextView dcwjbTimea;         //开始时间
    @BindView(R.id.dcwjb_timeb)
    TextView dcwjbTimeb;         //结束时间
    @BindView(R.id.dcwjb_title_a)
    TextView dcwjbTitleA;          //详情
    @BindView(R.id.dcwjb_listview)
    NoListview dcwjbListview;      //listview
    /**
     * Launching intent; only its tpl_id extra is read.
     */
    Intent intent;
    /**
     * Questionnaire template id; sent with both the load and submit requests.
     */
    String tpl_id;
    /**
     * Template name from the load reply, echoed back as tpl_name on submit.
     */
    String tpl_name;
    /**
     * Answer slots indexed like data_question and filled in by the adapter's listeners; null until
     * the load request succeeds.
     */
    List<DCWJB_Array> data_array;
    /**
     * Questions of the first data entry in the load reply; also the adapter's backing list.
     */
    List<DCWJB.DatasBean.QuestionsBean> data_question;
    @BindView(R.id.dcwjb_ll)
    LinearLayout dcwjbLl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_dcwjb_, 1);
        SetTitle(getString(R.string.bm_g));
        // Binding runs after the layout is set so the @BindView ids can be found in it.
        ButterKnife.bind(this);
        intent = getIntent();
        if (intent != null) {
            tpl_id = intent.getStringExtra("tpl_id");
            // The token arrives through a callback, so RequestData runs only after it is obtained;
            // nothing loads when there is no intent.
            App_Method.RequestGetAccToken(this, toast, new App_Method.CallAccToken() {
                @Override
                public void callAcctoken(String accToken) {
                    RequestData(accToken);
                }
            });
        }
    }

    void RequestData(final String accToken) {
        // Starts as an empty list and is replaced by the server's list on a successful reply.
        data_question = new ArrayList<>();
        // The buztype value goes through aes.encrypt; accessToken and tpl_id are sent as given.
        HttpDataRequest.RequestAll(DCWJB_Activity.this, "https://gateway.example/miapp/app00066300.A0008/gateway",
                new String[]{"buztype", "accessToken", "tpl_id"},
                new String[]{aes.encrypt("5754"), accToken, tpl_id}, new HttpDataRequest.CallBackJson() {
                    @Override
                    public void CallBack(String returnJson) {
                        DCWJB dcwjb = gson.fromJson(returnJson, DCWJB.class);
                        // A non-null reply with the success code fills the page, a non-null
                        // failure shows its msg, and an unparsable (null) reply does nothing.
                        if (dcwjb != null && Error_Tip.SUCCESS.equals(dcwjb.getRecode())) {
                            dcwjbLl.setVisibility(View.VISIBLE);
                            // Only the first element of getDatas() is used, both for its questions
                            // and for its p_tpl_ids.
                            data_question = dcwjb.getDatas().get(0).getQuestions();
                            tpl_name = dcwjb.getData().getTpl_name();
                            dcwjbTitle.setText(tpl_name);
                            // substring(0, 11) keeps the first 11 characters of each time string;
                            // a value shorter than that throws.
                            dcwjbTimea.setText("开始时间：" + dcwjb.getData().getStart_time().substring(0, 11));
                            dcwjbTimeb.setText("结束时间：" + dcwjb.getData().getEnd_time().substring(0, 11));
                            dcwjbTitleA.setText(dcwjb.getData().getTpl_desc());
                            data_array = new ArrayList<>();
                            // One slot per question at the same index, carrying the question's
                            // q_id and the shared p_tpl_ids; a_info and a_score stay unset until
                            // the row is answered.
                            for (int i = 0; i < data_question.size(); i++) {
                                DCWJB_Array a = new DCWJB_Array();
                                a.setQ_id(data_question.get(i).getQ_id());
                                a.setP_tpl_ids(dcwjb.getDatas().get(0).getP_tpl_ids());
                                data_array.add(a);
                            }
                            // The adapter is attached after data_array exists, because its
                            // listeners write into data_array by position.
                            dcwjbListview.setAdapter(new QuestionAdapter(data_question));
                            dcwjbLl.setVisibility(View.VISIBLE);
                        } else if (dcwjb != null) {
                            showToast(dcwjb.getMsg());
                        }
                    }
                });
    }

    @OnClick(R.id.dcwjb_submit)
    public void onViewClicked() {
        // Walks the slots in question order and stops at the first one whose a_info is null or
        // empty. Text types prompt with 请输入 and all others with 请选择. A multi-select row with every
        // box cleared stores "", so it also counts as unanswered here.
        for (int i = 0; i < data_array.size(); i++) {
            if (TextUtils.isEmpty(data_array.get(i).getA_info())) {
                String type = data_question.get(i).getQuestion().getQ_json().getQ_info().getType();
                if (type.equals("单行文本") || type.equals("多行文本")) {
                    showToast("请输入" + data_question.get(i).getQuestion().getQ_title());
                } else {
                    showToast("请选择" + data_question.get(i).getQuestion().getQ_title());
                }
                return;
            }
        }
        // A fresh token is requested for the submit rather than reusing the one from loading.
        App_Method.RequestGetAccToken(this, toast, new App_Method.CallAccToken() {
            @Override
            public void callAcctoken(String accToken) {
                Submit(accToken);
            }
        });
    }

    void Submit(final String accToken) {
        // Sums every slot's a_score; a string that doesn't parse as a number adds 0. For example,
        // "3", "2.5" and "abc" give 5.5, which is sent as task_score 5 because the int cast
        // truncates.
        float taskScore = 0;
        for (int i = 0; i < data_array.size(); i++) {
            try {
                taskScore = taskScore + Float.parseFloat(data_array.get(i).getA_score());
            } catch (NumberFormatException e) {
                taskScore = (float) (taskScore + 0.0);
            }
        }
        // Logs the full answer array as it will be sent.
        Log.i("ViseLog", "提交的All：" + gson.toJson(data_array));
        // Current time in milliseconds, as a decimal string.
        String times = "" + System.currentTimeMillis();
        // Parameter names and values are paired by index, so both arrays must stay in the same
        // order and length. userid and username go through aes.decrypt, and "array" carries
        // data_array as JSON.
        HttpDataRequest.RequestAll(DCWJB_Activity.this, "https://gateway.example/miapp/app00066300.A0009/gateway",
                new String[]{"buztype", "accessToken",
                "from_plat", "tpl_id", "tpl_name", "task_score", "answer_id", "answer_name", "answer_ip", "array"},
                new String[]{aes.encrypt("5754"), accToken, "android", tpl_id, tpl_name, String.valueOf((int)taskScore),
                        aes.decrypt(userid), aes.decrypt(username), times, gson.toJson(data_array)}, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String returnJson) {
                Error_tip reply = gson.fromJson(returnJson, Error_tip.class);
                // On success the server message is shown and the activity finishes; on failure
                // only the message is shown and the answers stay editable.
                if (reply != null && Error_Tip.SUCCESS.equals(reply.getRecode())) {
                    showToast(reply.getMsg());
                    finish();
                } else if (reply != null) {
                    showToast(reply.getMsg());
                }
            }
        });
    }

    //listview适配器
    class QuestionAdapter extends BaseAdapter {
        /**
         * The same list instance as data_question, so a row's position is also its index in
         * data_array.
         */
        List<DCWJB.DatasBean.QuestionsBean> questions;
        LayoutInflater inflater;
        /**
         * View-type codes returned by getItemViewType and switched on in getView.
         */
        final int typeRadio = 0;
        final int typeSingleLine = 1;
        final int typeMultiLine = 2;
        final int typeCheckBox = 3;

        public QuestionAdapter(List<DCWJB.DatasBean.QuestionsBean> questions) {
            this.questions = questions;
            inflater = LayoutInflater.from(DCWJB_Activity.this);
        }

        @Override
        public int getItemViewType(int position) {
            // 单行文本 maps to 1, 多行文本 to 2 and 多选 to 3; any other type string, including single
            // choice, falls back to the radio layout 0.
            String type = questions.get(position).getQuestion().getQ_json().getQ_info().getType();
            if (type.equals("单行文本")) {
                return typeSingleLine;
            }
            if (type.equals("多行文本")) {
                return typeMultiLine;
            }
            if (type.equals("多选")) {
                return typeCheckBox;
            }
            return typeRadio;
        }

        @Override
        public int getCount() {
            return questions.size();
        }

        @Override
        public Object getItem(int position) {
            return questions.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row id is simply the position.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            RadioViewHolder radioViewHolder = null;
            CheckBoxViewHolder checkBoxViewHolder = null;
            SingleLineViewHolder singleLineViewHolder = null;
            MultiLineViewHolder multiLineViewHolder = null;
            DCWJB.DatasBean.QuestionsBean q;
            List<DCWJB.DatasBean.QuestionsBean.QuestionBean.QJsonBean.QInfoBean.QOptionsBean> options;
            List<DCWJB.DatasBean.QuestionsBean.QOptionScoreBean> scores;
            int itemViewType = this.getItemViewType(position);
            // A recycled row is reused only if it carries holders under all four layout tags.
            // Otherwise a new row for this position's type is inflated, and its holder is stored
            // under that layout's id as the tag key.
            if (convertView == null || convertView.getTag(R.layout.dcwjb_item_a) == null || convertView.getTag(R.layout.dcwjb_item_b) == null
                    || convertView.getTag(R.layout.dcwjb_item_c) == null || convertView.getTag(R.layout.dcwjb_item_d) == null) {
                switch (itemViewType) {
                    case typeRadio:
                        convertView = inflater.inflate(R.layout.dcwjb_item_a, parent, false);
                        radioViewHolder = new RadioViewHolder();
                        radioViewHolder.title = convertView.findViewById(R.id.item_a_title);
                        radioViewHolder.radioGroup = convertView.findViewById(R.id.item_a_rg);
                        convertView.setTag(R.layout.dcwjb_item_a, radioViewHolder);
                        break;
                    case typeSingleLine:
                        singleLineViewHolder = new SingleLineViewHolder();
                        convertView = inflater.inflate(R.layout.dcwjb_item_b, parent, false);
                        singleLineViewHolder.input = convertView.findViewById(R.id.item_b_input);
                        singleLineViewHolder.title = convertView.findViewById(R.id.item_b_title);
                        convertView.setTag(R.layout.dcwjb_item_b, singleLineViewHolder);
                        break;
                    case typeMultiLine:
                        convertView = inflater.inflate(R.layout.dcwjb_item_c, parent, false);
                        multiLineViewHolder = new MultiLineViewHolder();
                        multiLineViewHolder.input = convertView.findViewById(R.id.item_c_input);
                        multiLineViewHolder.title = convertView.findViewById(R.id.item_c_title);
                        convertView.setTag(R.layout.dcwjb_item_c, multiLineViewHolder);
                        break;
                    case typeCheckBox:
                        checkBoxViewHolder = new CheckBoxViewHolder();
                        convertView = inflater.inflate(R.layout.dcwjb_item_d, parent, false);
                        checkBoxViewHolder.layout = convertView.findViewById(R.id.item_d_ll);
                        checkBoxViewHolder.title = convertView.findViewById(R.id.item_d_title);
                        convertView.setTag(R.layout.dcwjb_item_d, checkBoxViewHolder);
                        break;
                }
            } else {
                // Reuse branch: the holder is fetched from the tag key of this row's own type.
                switch (itemViewType) {
                    case typeRadio:
                        radioViewHolder = (RadioViewHolder) convertView.getTag(R.layout.dcwjb_item_a);
                        break;
                    case typeSingleLine:
                        singleLineViewHolder = (SingleLineViewHolder) convertView.getTag(R.layout.dcwjb_item_b);
                        break;
                    case typeMultiLine:
                        multiLineViewHolder = (MultiLineViewHolder) convertView.getTag(R.layout.dcwjb_item_c);
                        break;
                    case typeCheckBox:
                        checkBoxViewHolder = (CheckBoxViewHolder) convertView.getTag(R.layout.dcwjb_item_d);
                        break;
                }
            }
            // Final copy so the checkbox listener can read the row's layout; it is null for the
            // other row types.
            final CheckBoxViewHolder holder = checkBoxViewHolder;
            q = questions.get(position);
            // options supplies the visible texts, and scores supplies option_id and option_score;
            // the two lists are matched by index.
            options = questions.get(position).getQuestion().getQ_json().getQ_info().getQ_options();
            scores = questions.get(position).getQ_option_score();
            switch (itemViewType) {
                case typeRadio:
                    radioViewHolder.title.setText(q.getQuestion().getQ_title());
                    // Old buttons are cleared first, so a rebound group holds exactly this
                    // question's options.
                    radioViewHolder.radioGroup.removeAllViews();
                    for (int i = 0; i < options.size(); i++) {
                        RadioButton button = new RadioButton(DCWJB_Activity.this);
                        button.setText(options.get(i).getOption_text());
                        button.setTextColor(getResources().getColor(R.color.tx_color));
                        radioViewHolder.radioGroup.addView(button);
                    }
                    radioViewHolder.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            // The checked button's index is used to look up scores, so this only
                            // proceeds when the two lists are the same length; otherwise a toast
                            // is shown and nothing is recorded.
                            if (options.size() == scores.size()) {
                                for (int i = 0; i < group.getChildCount(); i++) {
                                    // Finds the checked button by scanning the children. If the
                                    // third button is checked, scores.get(2) gives the option_id
                                    // and score, which are stored as one A_info JSON object in
                                    // a_info and as the raw score string in a_score.
                                    if (checkedId == group.getChildAt(i).getId()) {
                                        A_info a_info = new A_info();
                                        a_info.setOption_id(scores.get(i).getOption_id());
                                        a_info.setOption_score(scores.get(i).getOption_score());
                                        data_array.get(position).setA_info(gson.toJson(a_info));
                                        data_array.get(position).setA_score(scores.get(i).getOption_score());
                                    }
                                }
                            } else {
                                showToast("选取的数据有误，请联系工作人员");
                            }
                        }
                    });
                    break;
                case typeSingleLine:
                    singleLineViewHolder.title.setText(q.getQuestion().getQ_title());
                    singleLineViewHolder.input.setHint("请输入" + q.getQuestion().getQ_title());
                    singleLineViewHolder.input.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Each edit overwrites the slot with the full current text; free-text
                            // answers always score "0".
                            data_array.get(position).setA_info(s.toString());
                            data_array.get(position).setA_score("0");
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    });
                    break;
                case typeMultiLine:
                    multiLineViewHolder.title.setText(q.getQuestion().getQ_title());
                    multiLineViewHolder.input.setHint("请输入" + q.getQuestion().getQ_title());
                    multiLineViewHolder.input.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Same handling as the single-line row: the whole current text is
                            // stored and the score is fixed at "0".
                            data_array.get(position).setA_info(s.toString());
                            data_array.get(position).setA_score("0");
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    });
                    break;
                case typeCheckBox:
                    // The title gets a (多选) suffix, and the box container is emptied before being
                    // rebuilt for this question.
                    checkBoxViewHolder.title.setText(q.getQuestion().getQ_title() + "(多选)");
                    checkBoxViewHolder.layout.removeAllViews();
                    for (int k = 0; k < options.size(); k++) {
                        CheckBox checkBox = new CheckBox(DCWJB_Activity.this);
                        checkBox.setText(options.get(k).getOption_text());
                        checkBox.setTextColor(getResources().getColor(R.color.tx_color));
                        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Each toggle rebuilds the whole selection from every box in the
                                // row instead of applying a change. If boxes 0 and 2 are checked
                                // with scores "2" and "1.5", a_info becomes a two-item JSON list,
                                // score is 3.5 and a_score is "3". With none checked, a_info
                                // becomes "".
                                if (options.size() == scores.size()) {
                                    List<A_info> a_infos = new ArrayList<>();
                                    float score = 0;
                                    for (int j = 0; j < holder.layout.getChildCount(); j++) {
                                        CheckBox b = (CheckBox) holder.layout.getChildAt(j);
                                        if (b.isChecked()) {
                                            A_info a = new A_info();
                                            a.setOption_id(scores.get(j).getOption_id());
                                            a.setOption_score(scores.get(j).getOption_score());
                                            try {
                                                // A score string that fails to parse adds nothing,
                                                // but that option is still listed in a_infos.
                                                score += Float.parseFloat(scores.get(j).getOption_score());
                                            } catch (NumberFormatException e) {
                                                score = (float) (score + 0.0);
                                            }
                                            a_infos.add(a);
                                        }
                                    }
                                    Log.i("ViseLog", "获得的L：" + score);
                                    if (a_infos.size() == 0) {
                                        data_array.get(position).setA_info("");
                                    } else {
                                        data_array.get(position).setA_info(gson.toJson(a_infos));
                                    }
                                    // Stored as a whole number; the int cast drops the fraction.
                                    data_array.get(position).setA_score(String.valueOf((int)score));
                                } else {
                                    showToast("选取的数据有误，请联系工作人员");
                                }
                            }
                        });
                        // Boxes are added in option order, so child index j lines up with scores
                        // index j in the listener.
                        checkBoxViewHolder.layout.addView(checkBox);
                    }
                    break;
            }
            return convertView;
        }

        /**
         * Holders keep a row's child views so a rebind can reach them through the tag without
         * calling findViewById again.
         */
        class RadioViewHolder {
            TextView title;
            RadioGroup radioGroup;
        }

        class SingleLineViewHolder {
            TextView title;
            EditText input;
        }

        class MultiLineViewHolder {
            TextView title;
            EditText input;
        }

        class CheckBoxViewHolder {
            TextView title;
            LinearLayout layout;
        }
    }

}
