/*
 * Fetches a JSON array of ad entries on a deferred background task and copies selected string
 * values into three static fields, which keep their defaults until then. Each entry's pid picks
 * the field it overwrites, so the callback marks the point after which the fields hold their final
 * values for this load.
 */
package jp.obtenor.app.kanahei.weightapp.model;

import com.google.gson.Gson;

import org.jdeferred.android.AndroidDeferredManager;

public class AdSetting {

    class AdSettingModel
    {
        String pid;
        String sid;
        String aid;
        String per;
    }
    /**
     * Being static, these values are shared across the process and change only inside load's done
     * handler.
     */
    public static String sOfferWallType = "5";
    public static String sInterstitialType = "2";
    public static String sAdStirType = "1";
    /**
     * Runs callback exactly once, on fetch failure or after parsing, so callers always continue
     * with fetched or default values.
     */
    public static void load(Runnable callback)
    {
        new AndroidDeferredManager().when(()->Network.get("http://ad.adserver.example/khweight_android_ad1.0.0.json"))
                .fail(e -> {
                    System.out.println(e.getMessage());
                    callback.run();
                })
                .done(json ->{
                    try {
                        Gson gson = new Gson();
                        AdSettingModel[] adSettingModels = gson.fromJson(json, AdSettingModel[].class);
                        for (AdSettingModel model : adSettingModels) {
                            // A null pid makes the String switch throw, and the catch absorbs it,
                            // so earlier entries keep their updates and later ones are skipped;
                            // unknown pids change nothing.
                            switch (model.pid) {
                                case "3":
                                    sOfferWallType = model.sid;
                                    break;
                                case "4":
                                    sInterstitialType = model.sid;
                                    break;
                                case "5":
                                    // Unlike the other two cases, this one takes aid rather than
                                    // sid.
                                    sAdStirType = model.aid;
                                    break;
                            }
                        }
                    } catch (Exception e){
                        // 解析に失敗した場合は既定値のまま
                    }
                    callback.run();
                });
    }
}
