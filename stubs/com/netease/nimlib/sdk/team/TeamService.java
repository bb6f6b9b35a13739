// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.team.TeamService): the teams LocalImServer holds.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.LocalImServer;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

public class TeamService {

    /** Teams the logged-in user is a member of (empty when not logged in). */
    public InvocationFuture<List<Team>> queryTeamList() {
        return LocalImServer.done(LocalImServer.CODE_OK, LocalImServer.myTeams());
    }
}
