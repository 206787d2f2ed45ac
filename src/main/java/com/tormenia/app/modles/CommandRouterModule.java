/*
 * Result envelope whose body carries a command string and a string-to-string map of values read
 * according to that command; both are null until set.
 */
package com.tormenia.app.modles;

import java.util.Map;

/**
 * 通用 CommandRouterModule 实体
 */
public class CommandRouterModule extends CJMLCommonResult<CommandRouterModule.CommandRouterBody> {

    public static class CommandRouterBody {
        private String command;// 通用命令
        private Map<String, String> command_value;// 参照command 取值

        public String getCommand() {
            return command;
        }

        public void setCommand(String command) {
            this.command = command;
        }

        public Map<String, String> getCommand_value() {
            return command_value;
        }

        public void setCommand_value(Map<String, String> command_value) {
            this.command_value = command_value;
        }
    }

}
