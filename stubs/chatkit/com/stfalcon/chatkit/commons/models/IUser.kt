// Stand-in for ChatKit (com.stfalcon.chatkit): the author of a message; its id tells outgoing messages from incoming ones.
package com.stfalcon.chatkit.commons.models

interface IUser {
    val id: String
    val name: String?
    val avatar: String?
}
