/*
 * Supplies the engine radio options for an ActivityModel. The selected id comes straight from
 * SpeechConfig. Each engine that SpeechManager reports becomes a ClickItem carrying its title and
 * id. Clicking an item runs OpenOptionsListener, which reaches back through activityModel to save
 * the choice and open the options screen.
 */
package com.aldevio.voicespeakking.model;

import com.aldevio.module.EngineInfo;
import com.aldevio.module.SpeechManager;
import com.aldevio.voicespeakking.binding.RadioOptionSource;
import com.aldevio.voicespeakking.config.SpeechConfig;
import com.aldevio.voicespeakking.item.ClickItem;

import java.util.ArrayList;
import java.util.List;

public final class VoiceListProvider implements RadioOptionSource {
    ActivityModel activityModel;

    public VoiceListProvider(ActivityModel model) {
        this.activityModel = model;
    }

    @Override
    public int getSelectedId() {
        return SpeechConfig.getEngineType();
    }

    @Override
    public List<ClickItem> getOptions() {
        // Stays null when the manager reports no engine list, so callers must handle null. An
        // empty engine list gives an empty list.
        List<ClickItem> options = null;
        List<? extends EngineInfo> infos = SpeechManager.getInstance().getEngines();

        if (infos != null) {
            options = new ArrayList<ClickItem>();

            for (EngineInfo info : infos) {
                ClickItem item = new ClickItem();
                item.setTitle(info.getTitle());
                item.setItemId(info.getId());
                // Each item gets its own listener, and every listener holds this provider.
                item.setClickListener(new OpenOptionsListener(this));
                options.add(item);
            }
        }
        return options;
    }
}
