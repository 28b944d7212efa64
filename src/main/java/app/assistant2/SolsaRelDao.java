/*
 * Defines the queries for SolsaRel rows kept per program, and on top of them a sync that replaces
 * a program's stored channels with a remote list while carrying over each channel's new-content
 * flag. syncForProgram reads the current rows, deletes them, marks each remote channel against
 * those old rows through updateChannelState, and then inserts the remote list.
 */
package app.assistant2;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import com.weldatra.advodroid.api.model.SolsaRel;

import java.util.List;

public abstract class SolsaRelDao implements WriteDao<SolsaRel> {

    public abstract LiveData<List<SolsaRel>> observeByProgramId(String programId);

    public abstract SolsaRel getChannel(String programId, String channelId);

    public abstract List<SolsaRel> getChannelsForProgram(String programId);

    public abstract void deleteByProgramId(String programId);

    public abstract DataSource.Factory<Integer, SolsaRel> getPagedByProgram(String programId, String query);

    @SuppressLint("CheckResult")
    public void syncForProgram(List<SolsaRel> remoteChannels, String programId) {
        List<SolsaRel> currentChannels = getChannelsForProgram(programId);
        deleteByProgramId(programId);
        io.reactivex.rxjava3.core.Observable.fromIterable(remoteChannels).subscribe(r -> updateChannelState(programId, currentChannels, r));
        insertAll(remoteChannels);
    }

    // A channel has new content if it is unknown locally or its last publish time changed.
    public static void updateChannelState(String programId, List<SolsaRel> currentChannels, SolsaRel remoteChannel) {
        remoteChannel.setProgramIdentifier(programId);

        if (currentChannels.isEmpty()) {
            remoteChannel.setNewContent(org.apache.commons.lang3.StringUtils.isNotEmpty(remoteChannel.getLastContentPublisedAt()));
        } else {
            // Takes the first current channel with an equal id, or null when none matches; two
            // null ids count as equal.
            SolsaRel matchingCurrentChannel = io.reactivex.rxjava3.core.Observable.fromIterable(currentChannels)
                    .filter(cc -> hasSameId(remoteChannel, cc))
                    .firstElement()
                    .blockingGet();

            if (matchingCurrentChannel == null) {
                remoteChannel.setNewContent(org.apache.commons.lang3.StringUtils.isNotEmpty(remoteChannel.getLastContentPublisedAt()));
            } else {
                // Worked case: with a stored flag of false and a publish time of "t1" locally and
                // "t2" remotely, the result is true; equal times keep the stored flag, so a true
                // flag stays true.
                remoteChannel.setNewContent(matchingCurrentChannel.getNewContent()
                        || !org.apache.commons.lang3.StringUtils.equals(remoteChannel.getLastContentPublisedAt(), matchingCurrentChannel.getLastContentPublisedAt()));
            }
        }
    }

    public static boolean hasSameId(SolsaRel a, SolsaRel b) {
        return org.apache.commons.lang3.StringUtils.equals(a.getId(), b.getId());
    }
}
