/*
 * Reads an optional config.txt from a given directory and applies each line to process-wide
 * settings: preset devices are added or removed, and the S50 sector key, the URF-R330 switch,
 * debug logging and the unadapted event cache size are set. Each line is trimmed, blank lines are
 * skipped, and the rest are lower-cased before parseLine tries the patterns in turn, so keywords
 * are case-insensitive. A line that fails is logged and skipped without stopping the rest, and the
 * reader is closed in every case.
 */
package com.sankuai.erp.hid.util;

import com.sankuai.erp.hid.UnadaptedKeyEventHandler;
import com.sankuai.erp.hid.bean.HIDevice;
import com.sankuai.erp.hid.bean.HIDeviceSet;
import com.sankuai.erp.hid.constants.HIDeviceType;
import com.sankuai.erp.hid.helper.PresetDeviceRegistry;
import com.sankuai.erp.hid.iccard.MifareS50Card;
import com.sankuai.erp.hid.log.HIDLog;
import com.sankuai.erp.hid.reader.urfr330.Urfr330Settings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConfigLoader {

	private static final String TAG = "ConfigUtils";

	private static final String CONFIG_FILE_NAME = "config.txt";

	private static final String ADD_ACTION = "+";

	private static final String WHITE_BOX_TYPE = "wb";

	private static final String SCAN_GUN_TYPE = "sg";

	private static final String ID_READER_TYPE = "id";

	private static final String MAGSTRIPE_TYPE = "ms";

	private static final String IC_READER_TYPE = "ic";

	private static final String PRINT_DEBUG_LOG_CMD = "print debug log";

	/**
	 * Each pattern is lower-cased when compiled so it matches the lower-cased lines; here [A-Z]
	 * becomes [a-z]. Example: "+ID:12/34" becomes "+id:12/34", giving action "+", type "id" and
	 * puid "12/34", which must be four or more digits or slashes.
	 */
	private static final Pattern DEVICE_PATTERN = Pattern.compile("^([+\\-])([A-Z]{2}):([/0-9]{4,})$".toLowerCase());

	private static final Pattern URFR330_PATTERN = Pattern.compile("^URFR330=(true|false)$".toLowerCase());

	/**
	 * Exactly 12 hex digits, which hexToBytes turns into a 6-byte key.
	 */
	private static final Pattern S50_KEY_PATTERN = Pattern.compile("^S50RawKey=([0-9A-F]{12})$".toLowerCase());

	private static final Pattern CACHE_SIZE_PATTERN = Pattern.compile("^UnadaptedCacheSize=([1-9]\\d*)$".toLowerCase());

	private ConfigLoader() {
	}

	public static void loadConfig(String configDir) {
		if (StringUtils2.isEmpty(configDir)) {
			return;
		}
		File file = new File(configDir, CONFIG_FILE_NAME);
		BufferedReader reader = null;
		try {
			if (!file.exists()) {
				HIDLog.i(TAG, "Config file is nonexistence: " + file);
				return;
			}
			reader = new BufferedReader(new FileReader(file));
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (StringUtils2.isEmpty(line)) {
					continue;
				}
				line = line.toLowerCase();
				try {
					parseLine(line);
				} catch (Exception e) {
					HIDLog.w(TAG, "解析配置行异常: " + line, e);
				}
			}
		} catch (Exception e) {
			HIDLog.w(TAG, "Parse config file exception!", e);
		} finally {
			IoUtils.closeQuietly(reader);
		}
	}

	/**
	 * Patterns are tried in a fixed order and the first match wins. A line that matches none of
	 * them is ignored without any log.
	 */
	private static void parseLine(String line) {
		// mapped device, eg. +id:123456 or -id:123456
		Matcher matcher = DEVICE_PATTERN.matcher(line);
		if (matcher.matches()) {
			applyDeviceLine(matcher);
			return;
		}

		// S50 key, eg. S50RawKey=FFFFFFFFFFFF
		matcher = S50_KEY_PATTERN.matcher(line);
		if (matcher.matches()) {
			applyS50Key(matcher);
			return;
		}

		// URF-R330 switch, eg. URFR330=(true||false)
		matcher = URFR330_PATTERN.matcher(line);
		if (matcher.matches()) {
			applyUrfr330Enabled(matcher);
			return;
		}

		// print debug log cmd
		if (PRINT_DEBUG_LOG_CMD.equals(line)) {
			enableDebugLog();
			return;
		}

		// unadapted cache size, eg. UnadaptedCacheSize=20
		matcher = CACHE_SIZE_PATTERN.matcher(line);
		if (matcher.matches()) {
			applyUnadaptedCacheSize(matcher);
			return;
		}
	}

	private static void applyDeviceLine(Matcher matcher) {
		String action = matcher.group(1);
		String type = matcher.group(2);
		String puid = matcher.group(3);

		HIDLog.i(TAG, String.format("Parse Line: action = %s, type = %s, puid = %s", action, type, puid));
		HIDeviceType deviceType;

		// Any two-letter type other than the five known codes returns here and leaves the registry
		// unchanged.
		switch (type) {
			case WHITE_BOX_TYPE:
				deviceType = HIDeviceType.SCAN_WHITE_BOX;
				break;
			case SCAN_GUN_TYPE:
				deviceType = HIDeviceType.SCAN_GUN;
				break;
			case ID_READER_TYPE:
				deviceType = HIDeviceType.ID_READER;
				break;
			case MAGSTRIPE_TYPE:
				deviceType = HIDeviceType.MAGSTRIPE_READER;
				break;
			case IC_READER_TYPE:
				deviceType = HIDeviceType.IC_READER;
				break;
			default:
				return;
		}
		HIDeviceSet devices = PresetDeviceRegistry.getInstance().getDevices();
		// The device carries only puid and type, so whether a minus line removes an entry depends
		// on how HIDeviceSet matches a device built from just these two fields.
		HIDevice device = new HIDevice.Builder().withPuid(puid).withType(deviceType).build();
		if (ADD_ACTION.equals(action)) {
			devices.addDevice(device);
		} else {
			devices.removeDevice(device);
		}
	}

	private static void applyS50Key(Matcher matcher) {
		// the line was lower-cased, but the hex decoder expects upper-case digits
		String keyHex = matcher.group(1).toUpperCase();
		byte[] key = HexUtils.hexToBytes(keyHex);
		MifareS50Card.setSectorKey(key);
	}

	private static void applyUrfr330Enabled(Matcher matcher) {
		boolean enable = Boolean.parseBoolean(matcher.group(1));
		Urfr330Settings.setEnabled(enable);
	}

	private static void enableDebugLog() {
		HIDLog.printDebugLog();
	}

	private static void applyUnadaptedCacheSize(Matcher matcher) {
		// The pattern allows only positive integers with no leading zero. A number with more
		// digits than an int can hold makes parseInt throw, and loadConfig logs that line and
		// moves on.
		int size = Integer.parseInt(matcher.group(1));
		UnadaptedKeyEventHandler.setMaxEventCacheSize(size);
	}

}
