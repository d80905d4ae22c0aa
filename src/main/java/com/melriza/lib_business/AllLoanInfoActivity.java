/*
 * Loads one loan's details with a single gateway request and shows them as two lists of title/info
 * rows, masking some values on the way. onCreate reads jkhtbh and userid from shared prefs and the
 * TITLE and FLAG extras, then calls RequestData only when an intent is present. The response
 * callback fills the lists and also stores selected values from the second list into fields. A
 * submit click reads those fields and opens one of three follow-up screens chosen by FLAG. When
 * that screen returns RESULT_OK, this activity finishes.
 */
package com.melriza.lib_business;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.UtilsClass.NumberUtils;
import com.melriza.lib_base.adapter.CommonAdapter;
import com.melriza.lib_base.adapter.ViewHolder;
import com.melriza.lib_base.baseview.NoListview;
import com.melriza.lib_base.SharedPrefs;
import com.melriza.lib_base.http_json.Json_loanInfo;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_business.classpage.NameInfoAll;

import java.util.ArrayList;
import java.util.List;

public class AllLoanInfoActivity extends BASEActivity {
    @BindView(R.id.allLoanInfo_lva)
    NoListview allLoanInfoLva;
    @BindView(R.id.allLoanInfo_lvb)
    NoListview allLoanInfoLvb;
    CommonAdapter<NameInfoAll.Result1Bean> adapter_a;
    CommonAdapter<NameInfoAll.Result2Bean> adapter_b;
    List<NameInfoAll.Result1Bean> data_a;
    List<NameInfoAll.Result2Bean> data_b;
    /**
     * Container that is made visible only once a response carries both result lists.
     */
    @BindView(R.id.AllLoanInf_gone)
    LinearLayout AllLoanInfGone;

    /**
     * From the FLAG extra, defaulting to 0; it picks the follow-up screen (1, 2 or 3) and also
     * serves as its request code, so any other value makes submit do nothing.
     */
    int flag;
    /**
     * Filled only by the response callback from result2 entries matched by name; each stays null
     * until such an entry arrives, and submit forwards whatever is held at click time.
     */
    String title, jkhtbh, userid, newrepaymode, JBYH, HKZH, dkqs, dkll, ydfkrq,priorterm,remainterm;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_all_loan_info, 1);
        ButterKnife.bind(this);
        // Both default to an empty string when absent and go into the request body together.
        jkhtbh = (String) SharedPrefs.getValue(this, "jkhtbh", "");
        userid = (String) SharedPrefs.getValue(this, "userid", "");
        intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("TITLE");
            SetTitle(title);
            flag = intent.getIntExtra("FLAG", 0);
            RequestData();
        }
    }

    void RequestData() {
        data_a = new ArrayList<>();
        data_b = new ArrayList<>();
        Json_loanInfo json_loanInfo = new Json_loanInfo(jkhtbh, userid);
        // Posts two strings, the encrypted request code and the JSON form of Json_loanInfo; the
        // callback receives the raw result text.
        HttpDataRequest.RequestAll(AllLoanInfoActivity.this, "https://gateway.example/miapp/app00066300.A1106/gateway", new String[]{aes.encrypt("5071"), GsonUtil.gson().toJson(json_loanInfo)}, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String result) {
                final NameInfoAll loan_info_all_bean = GsonUtil.gson().fromJson(result, NameInfoAll.class);
                if (loan_info_all_bean != null) {
                    // Both lists must be present to render; otherwise the server message, when
                    // there is one, is shown as a toast.
                    if (loan_info_all_bean.getResult1() != null && loan_info_all_bean.getResult2() != null) {
                        if (AllLoanInfGone.getVisibility() == View.GONE) {
                            AllLoanInfGone.setVisibility(View.VISIBLE);
                        }
                        // The jkhtbh entry's info is replaced by its HideCardNo form before the
                        // adapter is built, so the list shows only the masked value.
                        for (int i=0;i<loan_info_all_bean.getResult1().size();i++) {
                            if (loan_info_all_bean.getResult1().get(i).getName().equals("jkhtbh")) {
                                loan_info_all_bean.getResult1().get(i).setInfo(NumberUtils.HideCardNo(loan_info_all_bean.getResult1().get(i).getInfo()));
                            }
                        }
                        // One pass over result2 that dispatches on each entry's name, either
                        // masking its info, saving it into a field, or both.
                        for (int i = 0; i < loan_info_all_bean.getResult2().size(); i++) {
                            if (loan_info_all_bean.getResult2().get(i).getName().equals("zjhm")) {
                                loan_info_all_bean.getResult2().get(i).setInfo(NumberUtils.HideCardNo(loan_info_all_bean.getResult2().get(i).getInfo()));
                            } else if (loan_info_all_bean.getResult2().get(i).getName().equals("dkhkfs")) {
                                // Stores the mode other than the current one: if the info equals
                                // the debj string, debx is offered; any other value, debx
                                // included, yields debj.
                                if (loan_info_all_bean.getResult2().get(i).getInfo().equals(getString(R.string.debj))) {
                                    newrepaymode = getString(R.string.debx);
                                } else {
                                    newrepaymode = getString(R.string.debj);
                                }
                            } else if (loan_info_all_bean.getResult2().get(i).getName().equals("swtyhmc")) {
                                JBYH = loan_info_all_bean.getResult2().get(i).getInfo();
                            } else if (loan_info_all_bean.getResult2().get(i).getName().equals("hkzh")) {
                                // The raw account is saved before the entry is overwritten with
                                // its masked form, so the value forwarded on submit is the full
                                // number while the list shows the masked one.
                                HKZH = loan_info_all_bean.getResult2().get(i).getInfo();
                                loan_info_all_bean.getResult2().get(i).setInfo(NumberUtils.HideCardNo(HKZH));
                            } else if (loan_info_all_bean.getResult2().get(i).getName().equals("dkqs")) {
                                dkqs = loan_info_all_bean.getResult2().get(i).getInfo();
                            } else if (loan_info_all_bean.getResult2().get(i).getName().equals("dkll")) {
                                // The raw rate is kept for forwarding, while the displayed info
                                // becomes the SubZeroDou result with "%" appended.
                                dkll = loan_info_all_bean.getResult2().get(i).getInfo();
                                loan_info_all_bean.getResult2().get(i).setInfo(NumberUtils.SubZeroDou(loan_info_all_bean.getResult2().get(i).getInfo()) + "%");
                            } else if (loan_info_all_bean.getResult2().get(i).getName().equals("remainterm")) {
                                remainterm=loan_info_all_bean.getResult2().get(i).getInfo();
                            }else if (loan_info_all_bean.getResult2().get(i).getName().equals("ydfkrq")) {
                                ydfkrq = loan_info_all_bean.getResult2().get(i).getInfo();
                            } else if (loan_info_all_bean.getResult2().get(i).getName().equals("priorterm")) {
                                priorterm=loan_info_all_bean.getResult2().get(i).getInfo();
                            }
                        }
                        // Both adapters wrap the bean lists after these edits, so rows show the
                        // masked and formatted info.
                        adapter_a = new CommonAdapter<NameInfoAll.Result1Bean>(AllLoanInfoActivity.this, loan_info_all_bean.getResult1(), R.layout.name_info_item) {
                            @Override
                            public void convert(ViewHolder holder, final NameInfoAll.Result1Bean item) {
                                LinearLayout name_info_ll = holder.getView(R.id.name_info_ll);
                                // Comparing with size - 1 gives the white background only to the
                                // final row.
                                if (holder.getPosition() == (loan_info_all_bean.getResult1().size()) - 1) {
                                    name_info_ll.setBackgroundResource(R.color.white);
                                }
                                holder.setText(R.id.name_info_name, item.getTitle());
                                holder.setText(R.id.name_info_info, item.getInfo());
                            }
                        };
                        // Same row layout and last-row rule as the first adapter, applied to the
                        // second list.
                        adapter_b = new CommonAdapter<NameInfoAll.Result2Bean>(AllLoanInfoActivity.this, loan_info_all_bean.getResult2(), R.layout.name_info_item) {
                            @Override
                            public void convert(ViewHolder holder, final NameInfoAll.Result2Bean item) {
                                LinearLayout name_info_ll = holder.getView(R.id.name_info_ll);
                                if (holder.getPosition() == (loan_info_all_bean.getResult2().size()) - 1) {
                                    name_info_ll.setBackgroundResource(R.color.white);
                                }
                                holder.setText(R.id.name_info_name, item.getTitle());
                                holder.setText(R.id.name_info_info, item.getInfo());
                            }
                        };
                        allLoanInfoLva.setAdapter(adapter_a);
                        allLoanInfoLvb.setAdapter(adapter_b);
                    }else {
                        if (loan_info_all_bean.getMsg()!=null) {
                            showToast(loan_info_all_bean.getMsg());
                        }
                    }
                }
            }
        });
    }

    @OnClick(R.id.allLoanInfo_submit)
    public void onViewClicked() {
        // Each branch sends only the extras its target screen reads, plus the title.
        if (flag == 1) {
            Intent intent_wayChange = new Intent(AllLoanInfoActivity.this, ReWayChangActivity.class);
            intent_wayChange.putExtra("TITLE", title);
            intent_wayChange.putExtra("newrepaymode", newrepaymode);
            // Passing flag as the request code lets onActivityResult recognise this screen's
            // result.
            startActivityForResult(intent_wayChange, flag);
        } else if (flag == 2) {
            Intent intent_account = new Intent(AllLoanInfoActivity.this, ReAccountActivity.class);
            intent_account.putExtra("TITLE", title);
            intent_account.putExtra("JBYH", JBYH);
            intent_account.putExtra("HKZH", HKZH);
            startActivityForResult(intent_account, flag);
        } else if (flag == 3) {
            Intent intent_date = new Intent(AllLoanInfoActivity.this, ReDateChangeActivity.class);
            intent_date.putExtra("TITLE", title);
            intent_date.putExtra("dkqs", dkqs);
            // The rate goes through SubZeroDou again here because the field holds the unformatted
            // value.
            intent_date.putExtra("dkll", NumberUtils.SubZeroDou(dkll));
            intent_date.putExtra("ydfkrq", ydfkrq);
            intent_date.putExtra("priorterm",priorterm);
            startActivityForResult(intent_date, flag);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("ViseLog", requestCode + "-" + resultCode);
        // Only a RESULT_OK answer to the current flag closes this screen; a cancel leaves it open
        // for another try.
        if (requestCode == flag && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
