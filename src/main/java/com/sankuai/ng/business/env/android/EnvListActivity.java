/*
 * Screen that loads all environment configs, filters them by typed text, and switches to the one
 * the user picks. After super.onCreate, queryList runs an RxJava chain on the io scheduler. The
 * chain reads all configs from EnvManager, appends the swimlane configs fetched through a
 * callback, and puts a labelled copy of the current config first. The result is then delivered on
 * the main thread. mEnvConfigs holds the loaded list and also backs the adapter, and a search
 * builds filtered lists from it without changing it. Tapping any row other than the current one
 * asks for confirmation, stores that config and closes the screen.
 */
package com.sankuai.ng.business.env.android;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.env.EnvManager;
import com.sankuai.ng.common.env.SwimlaneCallback;
import com.sankuai.ng.common.env.bean.EnvConfig;
import com.sankuai.ng.common.mvp.BaseMvpActivity;
import com.sankuai.ng.common.mvp.Presenter;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.ng.commonutils.ObjectFormatUtils;
import com.sankuai.ng.commonutils.StringUtils;
import com.sankuai.waimai.router.annotation.RouterPage;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 多环境调试列表Activity
 */
@RouterPage(path = "/env/list")
public class EnvListActivity extends BaseMvpActivity implements EnvAdapter.OnItemClickListener {
    private static final String TAG = EnvListActivity.class.getSimpleName();

    /**
     * Intent extra key. true selects a single-column list with a dialog as the loading indicator.
     * false, the default, selects a four-column staggered grid with the base class indicator.
     */
    public static final String PHONE = "isPhone";

    private TextView mTvEmpty;
    private ImageView mIvClear;
    private ImageView mIvBack;
    private EditText mEtSearch;
    private RecyclerView mRecyclerView;

    private EnvAdapter mEnvAdapter;
    private ProgressDialog mProgressDialog;
    private boolean isPhone = false;

    /**
     * The adapter is built over this same instance, so results are cleared and refilled into it in
     * place rather than replacing it.
     */
    private ArrayList<EnvConfig> mEnvConfigs = new ArrayList<>();

    /**
     * Subscription to the load chain, disposed in onDestroy so no result arrives after the screen
     * is destroyed.
     */
    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        queryList();
    }

    @Override
    public void onDestroy() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        mRecyclerView = findViewById(R.id.list_env);
        mEtSearch = findViewById(R.id.list_search);
        mIvClear = findViewById(R.id.list_search_clear);
        mTvEmpty = findViewById(R.id.list_env_empty);
        mIvBack = findViewById(R.id.list_env_back);

        isPhone = getIntent().getBooleanExtra(PHONE, false);
        if (isPhone) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        } else {
            mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        }

        mEnvAdapter = new EnvAdapter(mEnvConfigs, this, this);
        mRecyclerView.setAdapter(mEnvAdapter);

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty query shows the full list again instead of filtering.
                if (s.length() <= 0) {
                    showListOnUI(mEnvConfigs);
                    return;
                }
                List<EnvConfig> searchResult = new ArrayList<>();
                for (int i = 0; i < mEnvConfigs.size(); i++) {
                    EnvConfig entity = mEnvConfigs.get(i);
                    // Matches case-insensitively against the formatted text of the whole config;
                    // e.g. typing "Dev" keeps any config whose formatted text contains "dev".
                    String allInfo = ObjectFormatUtils.format(entity).toLowerCase();
                    if (allInfo.contains(s.toString().toLowerCase())) {
                        searchResult.add(entity);
                    }
                }
                showListOnUI(searchResult);
            }
        });

        // 点击清除输入框
        mIvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged with length 0, which shows the full
                // list again.
                mEtSearch.setText(null);
            }
        });

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public Presenter createPresenter() {
        // No presenter; this screen calls EnvManager directly.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_env_list;
    }

    @Override
    public boolean showTitlebar() {
        return false;
    }

    @Override
    public void showLoading(String text) {
        // The branch depends on isPhone, which is read from the intent in initView.
        if (isPhone) {
            // 手机需要自己弹出进度条
            mProgressDialog = ProgressDialog.show(this, text, "拉取环境列表比较慢，请耐心等待...");
        } else {
            super.showLoading(text);
        }
    }

    @Override
    public void dismissLoading() {
        if (isPhone) {
            // mProgressDialog exists only if showLoading ran earlier with isPhone true, so this
            // call must follow such a showLoading call.
            mProgressDialog.dismiss();
        } else {
            super.dismissLoading();
        }
    }

    /**
     * 查询环境列表
     */
    private void queryList() {
        // The success consumer and the error consumer both dismiss this indicator.
        showLoading("加载中");

        mDisposable = Flowable.create(new FlowableOnSubscribe<List<EnvConfig>>() {
            @Override
            public void subscribe(FlowableEmitter<List<EnvConfig>> emitter) {
                // No stage of the chain sends onComplete, so the subscription stays open until
                // mDisposable is disposed in onDestroy.
                emitter.onNext(EnvManager.getInstance().getAllConfigs());
            }
        }, BackpressureStrategy.BUFFER).flatMap(new Function<List<EnvConfig>, Publisher<List<EnvConfig>>>() {
            @Override
            public Publisher<List<EnvConfig>> apply(List<EnvConfig> envList) throws Exception {
                return loadSwimlanes(envList);
            }

            Publisher<List<EnvConfig>> loadSwimlanes(final List<EnvConfig> configs) {
                return Flowable.create(new FlowableOnSubscribe<List<EnvConfig>>() {
                    @Override
                    public void subscribe(final FlowableEmitter<List<EnvConfig>> emitter) throws Exception {
                        // Turns the callback into a stream value: the swimlane configs are
                        // appended to the list from the previous step, and that same list object
                        // is emitted each time the callback fires.
                        EnvManager.getInstance().fetchSwimlanes(new SwimlaneCallback() {
                            @Override
                            public void onResult(List<EnvConfig> swimlanes) {
                                configs.addAll(swimlanes);
                                emitter.onNext(configs);
                            }
                        });

                    }
                }, BackpressureStrategy.BUFFER);
            }

        }).flatMap(new Function<List<EnvConfig>, Publisher<List<EnvConfig>>>() {
            @Override
            public Publisher<List<EnvConfig>> apply(List<EnvConfig> envList) throws Exception {
                return addCurrentEnv(envList);
            }

            Publisher<List<EnvConfig>> addCurrentEnv(final List<EnvConfig> configs) {
                return Flowable.create(new FlowableOnSubscribe<List<EnvConfig>>() {
                    @Override
                    public void subscribe(FlowableEmitter<List<EnvConfig>> emitter) {
                        // A clone is relabelled so the suffix does not change the config held by
                        // EnvManager; e.g. feature "test" becomes "test(当前环境)", and an empty
                        // feature becomes "当前环境" alone.
                        EnvConfig currentEnv = EnvManager.getInstance().getConfig().clone();
                        currentEnv.feature = StringUtils.isEmpty(currentEnv.feature) ? "当前环境" : currentEnv.feature + "(当前环境)";
                        // Index 0 makes the current environment the first row.
                        configs.add(0, currentEnv);

                        emitter.onNext(configs);
                    }
                }, BackpressureStrategy.BUFFER);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // The raw Consumer receives Object, and the cast is safe because every stage emits
                // List<EnvConfig>.
                showEnvList((List<EnvConfig>) o);
            }

            // Runs on the main thread because of observeOn. It copies the result into mEnvConfigs
            // in place, so the adapter list and the search source stay the same object.
            public void showEnvList(List<EnvConfig> list) {
                Log.i(TAG, "envList = " + list.toString());
                dismissLoading();
                mEnvConfigs.clear();
                mEnvConfigs.addAll(list);
                showListOnUI(mEnvConfigs);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure the list keeps its previous contents, which are empty on the first
                // load, and only the loading indicator is removed.
                Log.e(TAG, "queryList failed", throwable);
                dismissLoading();
            }
        });

    }

    /**
     * The list given here is either mEnvConfigs or a filtered copy. The empty-state text is shown
     * only when that list has no items.
     */
    private void showListOnUI(List<EnvConfig> configs) {
        // 列表展示到页面上
        mEnvAdapter.setEnvConfigs(configs);
        if (CollectionUtils.isEmpty(configs)) {
            mTvEmpty.setVisibility(View.VISIBLE);
        } else {
            mTvEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(final EnvConfig envConfig) {
        // The current entry is recognized by its label text, so a config whose feature contains
        // that label is also skipped.
        if (envConfig.feature != null && envConfig.feature.contains("当前环境")) {
            // 当前环境无需切换环境
            return;
        }
        new AlertDialog.Builder(this).setMessage(String.format("是否确认设置当前环境为%s?", envConfig.feature)).setCancelable(true).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Stores the chosen config in EnvManager, then closes the dialog and the screen.
                EnvManager.getInstance().setConfig(envConfig);
                dialog.dismiss();
                finish();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

}
