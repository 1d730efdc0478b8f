/*
 * Fills the seven dependency fields of a PrintRemote: the print interface and the table, goods,
 * account, vip, QR-code and config-service collaborators, each from its own provider.
 * injectMembers sets all seven in one pass, in a fixed order, after a null check. The static
 * inject methods each set just one field from a provider the caller supplies. Each provider has a
 * distinct type, so passing two of them in the wrong order to the constructor or to create fails
 * to compile.
 */
package com.sankuai.sjst.rms.ls.order.remote;

import com.sankuai.sjst.rms.ls.goods.service.IGoodsService;
import com.sankuai.sjst.rms.ls.print.interfaced.PrintInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrintRemote_MembersInjector implements MembersInjector<PrintRemote> {
  /**
   * There is one provider per injected field of PrintRemote. Each is read on every injectMembers
   * call and its result is not kept here.
   */
  private final Provider<PrintInterface> printInterfaceProvider;

  private final Provider<TableRemote> tableRemoteProvider;

  private final Provider<IGoodsService> goodsServiceProvider;

  private final Provider<AccountRemote> accountRemoteProvider;

  private final Provider<VipRemote> vipRemoteProvider;

  private final Provider<QrCodeRemote> qrCodeRemoteProvider;

  private final Provider<ConfigServiceRemote> configServiceRemoteProvider;

  public PrintRemote_MembersInjector(
      Provider<PrintInterface> printInterfaceProvider,
      Provider<TableRemote> tableRemoteProvider,
      Provider<IGoodsService> goodsServiceProvider,
      Provider<AccountRemote> accountRemoteProvider,
      Provider<VipRemote> vipRemoteProvider,
      Provider<QrCodeRemote> qrCodeRemoteProvider,
      Provider<ConfigServiceRemote> configServiceRemoteProvider) {
    // Each assert runs only with JVM assertions enabled. Without them a null provider is stored
    // and fails with a NullPointerException only when its get() is called during injection.
    assert printInterfaceProvider != null;
    this.printInterfaceProvider = printInterfaceProvider;
    assert tableRemoteProvider != null;
    this.tableRemoteProvider = tableRemoteProvider;
    assert goodsServiceProvider != null;
    this.goodsServiceProvider = goodsServiceProvider;
    assert accountRemoteProvider != null;
    this.accountRemoteProvider = accountRemoteProvider;
    assert vipRemoteProvider != null;
    this.vipRemoteProvider = vipRemoteProvider;
    assert qrCodeRemoteProvider != null;
    this.qrCodeRemoteProvider = qrCodeRemoteProvider;
    assert configServiceRemoteProvider != null;
    this.configServiceRemoteProvider = configServiceRemoteProvider;
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<PrintRemote> create(
      Provider<PrintInterface> printInterfaceProvider,
      Provider<TableRemote> tableRemoteProvider,
      Provider<IGoodsService> goodsServiceProvider,
      Provider<AccountRemote> accountRemoteProvider,
      Provider<VipRemote> vipRemoteProvider,
      Provider<QrCodeRemote> qrCodeRemoteProvider,
      Provider<ConfigServiceRemote> configServiceRemoteProvider) {
    return new PrintRemote_MembersInjector(
        printInterfaceProvider,
        tableRemoteProvider,
        goodsServiceProvider,
        accountRemoteProvider,
        vipRemoteProvider,
        qrCodeRemoteProvider,
        configServiceRemoteProvider);
  }

  @Override
  public void injectMembers(PrintRemote instance) {
    // Thrown before any provider is asked, so a null target leaves every provider untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order. If one provider's get() throws, the fields before it are
    // already assigned and the fields after it stay unset.
    instance.printInterface = printInterfaceProvider.get();
    instance.tableRemote = tableRemoteProvider.get();
    instance.goodsService = goodsServiceProvider.get();
    instance.accountRemote = accountRemoteProvider.get();
    instance.vipRemote = vipRemoteProvider.get();
    instance.qrCodeRemote = qrCodeRemoteProvider.get();
    instance.configServiceRemote = configServiceRemoteProvider.get();
  }

  /**
   * Each static inject method writes exactly one field and does no null check on the instance, so
   * a null instance fails with a NullPointerException at the field write.
   */
  public static void injectPrintInterface(
      PrintRemote instance, Provider<PrintInterface> printInterfaceProvider) {
    instance.printInterface = printInterfaceProvider.get();
  }

  public static void injectTableRemote(
      PrintRemote instance, Provider<TableRemote> tableRemoteProvider) {
    instance.tableRemote = tableRemoteProvider.get();
  }

  public static void injectGoodsService(
      PrintRemote instance, Provider<IGoodsService> goodsServiceProvider) {
    instance.goodsService = goodsServiceProvider.get();
  }

  public static void injectAccountRemote(
      PrintRemote instance, Provider<AccountRemote> accountRemoteProvider) {
    instance.accountRemote = accountRemoteProvider.get();
  }

  public static void injectVipRemote(
      PrintRemote instance, Provider<VipRemote> vipRemoteProvider) {
    instance.vipRemote = vipRemoteProvider.get();
  }

  public static void injectQrCodeRemote(
      PrintRemote instance, Provider<QrCodeRemote> qrCodeRemoteProvider) {
    instance.qrCodeRemote = qrCodeRemoteProvider.get();
  }

  public static void injectConfigServiceRemote(
      PrintRemote instance, Provider<ConfigServiceRemote> configServiceRemoteProvider) {
    instance.configServiceRemote = configServiceRemoteProvider.get();
  }
}
