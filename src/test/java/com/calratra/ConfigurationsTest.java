/*
 * Tests Configurations and DownloadManager against the real DataProvider and a small local HTTP
 * server. serve binds the server to the port of the site resource and answers only the config
 * path, so the app's own URL reaches it. The server is stopped after every test.
 */
package com.calratra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.IOException;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.calratra.logic.DataProvider;
import com.calratra.model.Setting;
import com.calratra.util.Configurations;
import com.calratra.util.DownloadManager;
import com.sun.net.httpserver.HttpServer;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationsTest {

	private Context context = RuntimeEnvironment.getApplication();
	private ContentResolver resolver = context.getContentResolver();
	private String site = context.getString(R.string.applicationSite);
	/**
	 * This path assumes the applicationVersion resource is 1.0, because WebSettingLogic puts that
	 * version into the URL; any other value would miss the served path.
	 */
	private String config = site + "/iapp/1.0/setting/config.php";
	private HttpServer server;

	private void serve(byte[] body) throws IOException {
		server = HttpServer.create(new InetSocketAddress("localhost", Uri.parse(site).getPort()), 0);
		server.createContext(Uri.parse(config).getPath(), exchange -> {
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	@After
	public void stop() {
		// Stopping with a delay of 0 frees the port, so the next test can bind it again.
		if (server != null)
			server.stop(0);
	}

	private void storeAccount() {
		ContentValues account = new ContentValues();
		account.put("name", "Ana");
		resolver.insert(DataProvider.ACCOUNT_URI, account);
	}

	@Test
	public void loadsAllConfigurations() throws IOException {
		serve("<config><facebookApiKey>key-1</facebookApiKey></config>".getBytes());
		ContentValues setting = new ContentValues();
		// Only city_id is set, so the other ids are stored as NULL and read back as 0.
		setting.put("city_id", 5);
		resolver.insert(DataProvider.SETTING_URI, setting);
		storeAccount();
		Configurations configurations = new Configurations(resolver, context);
		configurations.loadAllConfigurations();
		assertEquals("key-1", configurations.getWebSetting().getFacebookApiKey());
		assertEquals(5, configurations.getSetting().getCityId());
		assertEquals("Ana", configurations.getAccount().getName());
	}

	@Test
	public void savedSettingsComeBack() {
		Configurations configurations = new Configurations(resolver, context);
		configurations.loadLocalSettings().setCityId(3);
		configurations.saveSetting();
		assertEquals(3, new Configurations(resolver, context).loadLocalSettings().getCityId());
		// currentSetting still carries city 3 from the load on the line before, which is why both
		// 3 and 4 come back.
		Configurations.currentSetting.setStateId(4);
		Configurations.saveCurrent(resolver);
		Setting setting = new Configurations(resolver, context).loadLocalSettings();
		assertEquals(3, setting.getCityId());
		assertEquals(4, setting.getStateId());
	}

	@Test
	public void deletedLoginIsGone() {
		storeAccount();
		Configurations configurations = new Configurations(resolver, context);
		assertNotNull(configurations.loadLogin());
		configurations.deleteLogin();
		assertNull(new Configurations(resolver, context).loadLogin());
	}

	@Test
	public void webSettingsStayEmptyWithoutSite() {
		// No server runs here, so the download fails, yet loadWebSettings still returns a non-null
		// config, with a null key.
		assertNull(new Configurations(resolver, context).loadWebSettings().getFacebookApiKey());
	}

	@Test
	public void downloadReadsInCharset() throws IOException {
		// The á is outside ASCII, so decoding the bytes in any charset other than the one they
		// were written in would change the text.
		serve("Olá".getBytes("ISO-8859-1"));
		assertEquals("Olá", new DownloadManager(config).getStrXml("ISO-8859-1"));
	}

	@Test(expected = IOException.class)
	public void downloadWithoutServerThrows() throws IOException {
		// Construction alone throws when nothing is listening, so the connection is made in the
		// constructor.
		new DownloadManager(config);
	}

}
