/*
 * Stand-in for the cocos2d-x Lua VM bridge (org.cocos2dx.lib): records each call to a Lua function
 * and each release in the engine record.
 */
package org.cocos2dx.lib;

public class Cocos2dxLuaJavaBridge {

    public static int callLuaFunctionWithString(int luaFunctionId, String value) {
        Cocos2dxHelper.record("callLuaFunctionWithString", luaFunctionId, value);
        return 0;
    }

    public static int releaseLuaFunction(int luaFunctionId) {
        Cocos2dxHelper.record("releaseLuaFunction", luaFunctionId);
        return 0;
    }
}
