/*
 * Process-wide settings singleton. The properties load once, when the class first initialises, and
 * are never reloaded. The product code is a plain mutable field that SDK start-up sets.
 */
package com.branedex.utility;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The channel settings, read once from branedex.properties on the class path, and the product
 * code given to Sdk.init.
 */
public class AppConfig {
    private static final String CONFIG_FILE = "branedex.properties";
    private static final AppConfig instance = new AppConfig();

    private final Properties config = new Properties();
    private String productCode;

    private AppConfig() {
        try (InputStream in = AppConfig.class.getClassLoader().getResourceAsStream(CONFIG_FILE)) {
            // When the resource is absent, getResourceAsStream returns null, try-with-resources
            // skips closing it, and load(null) throws NullPointerException. The catch logs this
            // and leaves config empty, so every getConfigValue call returns null.
            config.load(in);
        } catch (IOException | NullPointerException e) {
            Log.e("AppConfig", "cannot read " + CONFIG_FILE + ": " + e);
        }
    }

    public static AppConfig getInstance() {
        return instance;
    }

    public String getConfigValue(String key) {
        return config.getProperty(key);
    }

    public String getChannelType() {
        return getConfigValue("channelType");
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
