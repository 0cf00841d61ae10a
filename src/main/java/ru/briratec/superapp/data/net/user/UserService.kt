/*
 * Declares Retrofit calls sharing the v1/user path: GET reads the user, PATCH submits an edit, and
 * both return a user DTO.
 */
package ru.briratec.superapp.data.net.user

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

import ru.briratec.app.logs.senders.sentry.retrofit.IsSensitive
import ru.briratec.superapp.data.net.user.model.UserDto
import ru.briratec.superapp.data.net.user.model.UserEditDto

/**
 * On a non-2xx response these suspend calls throw HttpException.
 */
internal interface UserService {

    /**
     * Получение данных о пользователе.
     */
    @GET("v1/user")
    @IsSensitive
    suspend fun getUserInfo(): UserDto

    /**
     * Обновление данных о пользователе.
     */
    @PATCH("v1/user")
    @IsSensitive
    suspend fun changeUserInfo(@Body userEditRequest: UserEditDto): UserDto
}
