// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.team.model.Team): a team (group chat) and its members.
package com.netease.nimlib.sdk.team.model;

import java.util.ArrayList;
import java.util.List;

public class Team {
    private final String id;
    private final String name;
    private final String creator;
    private final String icon;
    private final String extServer;
    private final List<String> members = new ArrayList<String>();

    /** The creator is a member too. */
    public Team(String id, String name, String creator, String icon, String extServer, List<String> members) {
        this.id = id;
        this.name = name;
        this.creator = creator;
        this.icon = icon;
        this.extServer = extServer;
        if (creator != null) {
            this.members.add(creator);
        }
        if (members != null) {
            for (String member : members) {
                if (!this.members.contains(member)) {
                    this.members.add(member);
                }
            }
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCreator() {
        return creator;
    }

    public String getIcon() {
        return icon;
    }

    public String getExtServer() {
        return extServer;
    }

    public List<String> getMembers() {
        return members;
    }
}
