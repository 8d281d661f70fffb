// Stands in for the TongDun mobrisk SDK's device-info bean (the SDK is not served); its fields are
// copied into JSON by com.solvefen.DispatchTask.
package cn.tongdun.mobrisk.beans;

public class DeviceInfo {
}
