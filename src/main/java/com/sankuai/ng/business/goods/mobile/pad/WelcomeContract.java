/*
 * Defines the PAD welcome screen contract. The view shows the header, welcome text and background
 * images, and can exit with a toast. The presenter reacts to the chosen table and loads
 * backgrounds sized to the view.
 */
package com.sankuai.ng.business.goods.mobile.pad;

import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.MvpView;

import java.util.List;

/**
 * Holds only the nested View2 and Presenter interfaces and declares no members of its own.
 */
public class WelcomeContract {
  /**
   * PAD流程控制view
   */
  public interface View2 extends MvpView<Presenter> {

    /**
     * 显示顶部头部信息
     *
     * @param poiName 集团名称
     * @param shopName 门店名称
     * @param tableInfo 桌号信息
     */
    void showHeaderInfo(String poiName, String shopName, String tableInfo);

    /**
     * 显示背景图文信息
     *
     * @param title 标题文字
     * @param desc 描述文字
     */
    void showWelcomeText(String title, String desc);

    /**
     * 显示背景图
     */
    void showBackgroundImages(List<String> imgPaths);

    /**
     * 退出欢迎页
     */
    void exit(String toast);
  }

  /**
   * 点餐流程控制Presenter
   */
  public interface Presenter extends MvpPresenter<WelcomeContract.View2> {

    /**
     * 桌台选择回调
     */
    void onTableSet(com.sankuai.ng.business.table.common.bean.TableTO table);

    /**
     * 加载背景图
     *
     * @param width 控件宽
     * @param height 控件高
     */
    void loadBackgrounds(int width, int height);
  }
}
