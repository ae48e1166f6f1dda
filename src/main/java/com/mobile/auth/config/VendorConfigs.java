package com.mobile.auth.config;

import android.util.SparseArray;

import com.mobile.auth.gatewayauth.ErrorReporter;
import com.mobile.auth.gatewayauth.model.VendorConfig;
import com.mobile.auth.gatewayauth.model.psc_info_upload.AllRBInfo;
import com.mobile.auth.gatewayauth.model.psc_info_upload.Module;
import com.mobile.auth.gatewayauth.model.psc_info_upload.ModuleList;
import com.mobile.auth.gatewayauth.model.psc_info_upload.PnsVendorQueryResponse;
import com.mobile.auth.gatewayauth.model.psc_info_upload.Result;
import com.mobile.auth.gatewayauth.utils.AESUtils;
import com.mobile.auth.gatewayauth.utils.VendorUtils;

import java.util.List;

/**
 * Turns a JSON vendor query response into a SparseArray of VendorConfig entries keyed by vendor
 * type. The constructor runs load at once, after the super call has stored the JSON and key it
 * reads. load walks the response down to its module list, records the request id as the message,
 * and sets enabled only when a first module exists. It then calls parseVendorConfigs, which
 * decrypts each module's fields with the key. checkCondition parses the JSON again and tests only
 * the result code.
 */
public class VendorConfigs extends BaseConfig {
    private SparseArray<VendorConfig> vendorConfigs;

    public VendorConfigs(boolean runnable, String json, String key) {
        super(runnable, json, key);
        // Starts with room for 3 entries; SparseArray grows if more vendor types arrive.
        this.vendorConfigs = new SparseArray<>(3);
        load();
    }

    /**
     * Uses the same instance lock as getVendorConfigs, so a call to that getter waits while
     * entries are being added here.
     */
    private synchronized void parseVendorConfigs(AllRBInfo allRBInfo, String key) {
        try {
            PnsVendorQueryResponse response = allRBInfo.getResponse();
            Result result = response != null ? response.getResult() : null;
            ModuleList module_list = result != null ? result.getModule_list() : null;
            List<Module> modules = module_list != null ? module_list.getModule() : null;
            // load has already checked the chain down to a non-empty list, so modules is not null.
            // A later null element throws inside the loop and the catch ends parsing, keeping the
            // entries added so far.
            for (Module module : modules) {
                VendorConfig vendorConfig = new VendorConfig();
                vendorConfig.setRequestId(response.getRequest_id());
                // All three fields are decrypted with the same key, which load passes in from
                // getKey.
                vendorConfig.setVendorAccessId(AESUtils.decrypt(module.getVendor_access_id(), key));
                vendorConfig.setVendorAccessSecret(AESUtils.decrypt(module.getVendor_access_secret(), key));
                vendorConfig.setVendorKey(AESUtils.decrypt(module.getVendor_key(), key));
                // The vendor type comes from the decrypted vendor key. Type 4 is skipped, and any
                // other type is stored; a later module of the same type replaces the earlier one
                // through put.
                int vendorType = VendorUtils.getVendorType(vendorConfig.getVendorKey());
                if (vendorType != 4) {
                    this.vendorConfigs.put(vendorType, vendorConfig);
                }
            }
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }

    private void load() {
        try {
            AllRBInfo fromJson = AllRBInfo.fromJson(getJson());
            if (fromJson != null) {
                PnsVendorQueryResponse response = fromJson.getResponse();
                if (response != null) {
                    // The request id becomes the message even if a later check fails and enabled
                    // ends up false.
                    setMessage(response.getRequest_id());
                    Result result = response.getResult();
                    if (result != null) {
                        ModuleList module_list = result.getModule_list();
                        if (module_list != null) {
                            List<Module> module = module_list.getModule();
                            // Only the first element is checked for null. enabled is set before
                            // parsing, so it stays true even when parsing stops partway or adds no
                            // entries.
                            if (module != null && module.size() > 0 && module.get(0) != null) {
                                setEnabled(true);
                                parseVendorConfigs(fromJson, getKey());
                                return;
                            }
                        }
                    }
                }
            }
            // Reached when the JSON does not parse, or when any level down to the module list is
            // null or empty.
            setEnabled(false);
        } catch (Throwable e) {
            // An exception here leaves enabled unchanged at false, though the message may already
            // hold the request id.
            ErrorReporter.report(e);
        }
    }

    @Override // com.mobile.auth.config.BaseConfig
    public synchronized SparseArray<VendorConfig> getVendorConfigs() {
        try {
            return this.vendorConfigs;
        } catch (Throwable e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    @Override // com.mobile.auth.scheduler.ConditionalTask
    public boolean checkCondition() {
        try {
            // Parses the JSON again on each call instead of reusing load's result; the answer is
            // true only when the result code equals "600015" exactly.
            AllRBInfo fromJson = AllRBInfo.fromJson(getJson());
            if (fromJson == null) {
                return false;
            }
            PnsVendorQueryResponse response = fromJson.getResponse();
            if (response != null) {
                Result result = response.getResult();
                return result != null && "600015".equals(result.getCode());
            }
            return false;
        } catch (Throwable e) {
            ErrorReporter.report(e);
            return false;
        }
    }
}
